/*
 * Holds one province with its numeric code and its list of cities, each city a nested ListCityDTO
 * with its own numeric code. Unlike the sibling classes, it keeps its fields private behind
 * getters and setters, so every read and write goes through those methods.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class CityAndMobileDO implements Serializable{

    /**
     * province : 北京
     * province_code : 10
     * listCity : [{"city":"北京","city_code":100},{"city":"北京2","city_code":101}]
     */

    private String province;
    private int province_code;
    /**
     * Null until setListCity is called; getListCity hands back this same list, so changes made
     * through the returned list show up here.
     */
    private List<ListCityDTO> listCity;

    public List<ListCityDTO> getListCity() {
        return listCity;
    }

    public String getProvince() {
        return province;
    }

    public int getProvince_code() {
        return province_code;
    }

    public void setListCity(List<ListCityDTO> listCity) {
        this.listCity = listCity;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
    }

    /**
     * One city entry with its int code; it is Serializable too, because serializing a
     * CityAndMobileDO also writes each element of its city list.
     */
    public static class ListCityDTO implements Serializable {
        /**
         * city : 北京
         * city_code : 100
         */

        private String city;
        private int city_code;

        public String getCity() {
            return city;
        }

        public int getCity_code() {
            return city_code;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }
    }
}
