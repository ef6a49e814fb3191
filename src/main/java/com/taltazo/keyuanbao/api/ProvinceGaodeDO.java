/*
 * A three-level area tree that can be selected: a province holds City nodes, each City holds
 * County nodes, and every level carries a name, codes and an isSelect flag. The lists are never
 * created here, so each stays null until the code that builds the tree sets it.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class ProvinceGaodeDO implements Serializable {

    public String name;
    public String adcode;
    public boolean isSelect;

    public List<City> list;

    public static class City implements Serializable {
        public String name;
        public String cityCode;
        public String adcode;
        public boolean isSelect;

        public List<County> list;

    }

    /**
     * County also stores cityCode and cityName, so a County on its own carries its city's
     * identifiers.
     */
    public static class County implements Serializable {
        public String name;
        public String cityCode;
        public String cityName;

        public String adcode;

        public boolean isSelect;

        @Override
        public String toString() {
            // String fields are in single quotes and isSelect is not. For example, name a with a
            // null adcode prints County{name='a', …, adcode='null', isSelect=false}.
            final StringBuilder sb = new StringBuilder();
            sb.append("County{");
            sb.append("name='").append(name).append('\'');
            sb.append(", cityCode='").append(cityCode).append('\'');
            sb.append(", cityName='").append(cityName).append('\'');
            sb.append(", adcode='").append(adcode).append('\'');
            sb.append(", isSelect=").append(isSelect);
            sb.append('}');
            return sb.toString();
        }
    }
}
