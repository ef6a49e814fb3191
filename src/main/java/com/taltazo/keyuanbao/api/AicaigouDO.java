/*
 * Carries one company contact record as public fields, with create_time kept as an unparsed string
 * and a boolean isSelect flag.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class AicaigouDO implements Serializable {
    public int id;
    public String company;
    public String website;
    public String phone;
    public String email;
    public String wechat;
    public String qq;
    public String person;
    public String tel;
    public String addr;
    public boolean isSelect;
    public String create_time;
}
