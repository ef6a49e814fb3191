/*
 * One listing record: id, type, title, desc, image, phone and create_time.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class GongxuDO implements Serializable {

    public String create_time;
    public String desc;
    public int id;
    public String image;
    public String phone;
    public String title;
    public String type;
}
