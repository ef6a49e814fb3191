/*
 * Describes one membership record: user_id and user_phone, its own id, an is_long_vip flag stored
 * as an int, vip_end and vip_month as strings, create_time and a delete marker. Each field has a
 * plain getter and setter, with no checks and no conversion.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class UserVipDO implements Serializable {

    /**
     * delete and is_long_vip are ints, not booleans; the values they take are not checked here.
     */
    public int delete;
    /**
     * id is a String while user_id is an int, so the two ids are not directly comparable.
     */
    public String id;
    public int is_long_vip;

    public String create_time;
    public int user_id;
    public String user_phone;
    /**
     * Kept as a String, so any date comparison has to parse it first.
     */
    public String vip_end;
    public String vip_month;

    public String getCreate_time() {
        return create_time;
    }

    public int getDelete() {
        return delete;
    }

    public String getId() {
        return id;
    }

    public int getIs_long_vip() {
        return is_long_vip;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getVip_end() {
        return vip_end;
    }

    public String getVip_month() {
        return vip_month;
    }



    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_long_vip(int is_long_vip) {
        this.is_long_vip = is_long_vip;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public void setVip_month(String vip_month) {
        this.vip_month = vip_month;
    }
}
