/*
 * Groups user_id, the is_long_vip int flag and vip_year.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class VipExtraDO implements Serializable {
    public int is_long_vip;  //是不是长期会员
    public int user_id;  //用户id
    public int vip_year;
}
