/*
 * One option entry: id, name, value, condition, desc and create_time.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class SocialDO implements Serializable {

    public String condition;
    public String create_time;
    public String desc;
    public int id;
    public String name;
    public String value;
}
