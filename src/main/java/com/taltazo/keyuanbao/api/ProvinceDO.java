/*
 * A province name and code with its CityDO list and an isSelect flag.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class ProvinceDO implements Serializable {

    public String province;
    public String province_code;


    public List<CityDO> listCity;
    public boolean isSelect;

}
