/*
 * A type entry with id, type text, icon and create_time.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class GongxuTypeDO implements Serializable {

    public String create_time;
    public String icon;
    public int id;
    public String type;
}
