/*
 * One county with its code held as a string, plus a boolean isSelect flag.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class CountyDO implements Serializable {
    public String county;
    public String county_code;
    public boolean isSelect;
}
