/*
 * One city with its code held as a string, its counties, and a boolean isSelect flag.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class CityDO implements Serializable {
    public String city;
    public String city_code;
    public boolean isSelect;
    public List<CountyDO> listCounty;
}
