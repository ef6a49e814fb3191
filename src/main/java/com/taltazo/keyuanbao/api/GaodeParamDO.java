/*
 * Holds the inputs for a place search: pname, cityname, adname, keyword and type strings, plus two
 * flags and a citycode. Only the five strings have getters and setters, and toString gives a
 * one-line dump for reading in logs.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class GaodeParamDO implements Serializable {

    public String pname;
    public String cityname;
    public String adname;
    public String keyword;
    public String type;

    /**
     * These two flags and citycode have no accessors, so code that goes through getters and
     * setters sees only the five strings.
     */
    public boolean isOnlySearchPhone;
    public boolean isAutoPage;
    public String citycode;

    public String getAdname() {
        return adname;
    }

    public String getCityname() {
        return cityname;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getPname() {
        return pname;
    }

    public String getType() {
        return type;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // isAutoPage and citycode are left out of this dump. A null field prints as the word null
        // inside the quotes, as StringBuilder does.
        StringBuilder sb = new StringBuilder();
        sb.append("GaodeParamDO{");
        sb.append("pname='").append(pname).append('\'');
        sb.append(", cityname='").append(cityname).append('\'');
        sb.append(", adname='").append(adname).append('\'');
        sb.append(", keyword='").append(keyword).append('\'');
        sb.append(", type='").append(type).append('\'');
        sb.append(", isOnlySearchPhone=").append(isOnlySearchPhone);
        sb.append('}');
        return sb.toString();
    }
}
