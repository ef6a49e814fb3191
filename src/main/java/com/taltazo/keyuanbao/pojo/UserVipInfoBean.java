/*
 * Serializable record of one user's VIP membership period, year count and flags.
 */
package com.taltazo.keyuanbao.pojo;

import java.io.Serializable;

public class UserVipInfoBean implements Serializable {

    public int id;
    public String user_phone, user_id;
    public String vip_start, vip_end, create_time;
    public int vip_year, is_long_vip;
    public int delete;
}
