/*
 * Holds one place record as public strings, and hasPhone reports whether its tel field holds a
 * mobile-style number.
 */
package com.taltazo.keyuanbao.api;

import android.text.TextUtils;

import java.io.Serializable;

public class GaodeDO implements Serializable {
    public String id;
    public String name; // name 名称
    public String address;//address 地址
    public String type; // type 分类
    public String cityname; //city 省市
    public String pname;// pname  省市区及地址
    public String location;// location 经纬度
    public String adname;// adname 区域
    public String urls;
    public String poiid;
    public String tel; //电话
    public boolean isSelect;
    public String status;

    /**
     * Splits tel on ';' and returns true if any part is 11 characters long and starts with 1; for
     * "010-1234;12345678901" the second part passes. A null or empty tel gives false, and the loop
     * does not stop at the first match.
     */
    public boolean hasPhone() {
        boolean hasPhone = false;
        if (!TextUtils.isEmpty(tel)) {
            String[] split = tel.split(";");
            for (String str : split) {
                if (!TextUtils.isEmpty(str) && str.startsWith("1") && str.length() == 11) {
                    hasPhone = true;
                }
            }
        }
        return hasPhone;
    }
}
