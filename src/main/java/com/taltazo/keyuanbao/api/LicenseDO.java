/*
 * A selectable named entry with id, create_time and an isSelect flag.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class LicenseDO implements Serializable {

    public String create_time;
    public int id;
    public String name;
    public boolean isSelect;
}
