/*
 * One job record with city, company details, money, phone, tags and times as public fields, plus
 * province_code, page_size and page_index.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class ZhaopinDO implements Serializable {

    public String city;
    public String com_info;
    public String com_tag;
    public String create_time;
    public int id;
    public String money;
    public String phone;
    public String publish_on;
    public String publish_time;
    public String qualifications;
    public String recruiter_com;
    public String work;
    public String work_experience;
    public String work_tag;
    public String area;

    /**
     * These three are Integer, so they stay null when absent, unlike the int id, which defaults to
     * 0.
     */
    public Integer province_code;
    public Integer page_size;
    public Integer page_index;


}
