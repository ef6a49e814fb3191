/*
 * Holds one listing record as public fields: an int id, strings for contact data and links,
 * update_time and create_time as unparsed strings, and a boolean isSelect flag.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class AlibabaDO implements Serializable {
    public int id;
    public String company;
    public String member; // 阿里巴巴会员
    public String img_url; // 图片
    public String phone; // 阿里巴巴电话
    public String address; // 阿里巴巴地址
    public String mobilephone; // 阿里巴巴电话
    public String web_url; // 阿里巴巴链接
    public String update_time;
    public String create_time;
    public boolean isSelect;
}
