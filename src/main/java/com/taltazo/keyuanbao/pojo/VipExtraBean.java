/*
 * Serializable bundle of a numeric user id with vip_year and is_long_vip.
 */
package com.taltazo.keyuanbao.pojo;

import java.io.Serializable;

public class VipExtraBean implements Serializable {

    public int user_id;
    public int vip_year, is_long_vip;
}
