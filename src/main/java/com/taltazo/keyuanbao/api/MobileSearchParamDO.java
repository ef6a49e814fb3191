/*
 * Holds the criteria for a number search: city and province codes, a city name, startCode, midCode
 * and endCode, crop, num and mobileContains. Every field is a String with a plain getter and
 * setter. Nothing checks or parses the values, so number-like fields such as num reach the reader
 * as raw text.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class MobileSearchParamDO implements Serializable {


    /**
     * All nine fields are public and start as null, and no constructor fills them. Access through
     * a field and access through its accessor read the same value.
     */
    public String city_code;
    public String city;
    public String province_code;
    public String startCode;
    public String midCode;
    public String endCode;
    public String crop;
    /**
     * Kept as a String, so an empty or non-numeric count passes through unchecked.
     */
    public String num;
    public String mobileContains;



    /**
     * Accessor names copy the field names, underscores included, so bean-style tools see
     * properties such as City_code.
     */
    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCrop() {
        return crop;
    }

    public String getEndCode() {
        return endCode;
    }

    public String getMidCode() {
        return midCode;
    }

    public String getMobileContains() {
        return mobileContains;
    }

    public String getNum() {
        return num;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getStartCode() {
        return startCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setCrop(String crop) {
        this.crop = crop;
    }

    public void setEndCode(String endCode) {
        this.endCode = endCode;
    }

    public void setMidCode(String midCode) {
        this.midCode = midCode;
    }

    public void setMobileContains(String mobileContains) {
        this.mobileContains = mobileContains;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setStartCode(String startCode) {
        this.startCode = startCode;
    }


}
