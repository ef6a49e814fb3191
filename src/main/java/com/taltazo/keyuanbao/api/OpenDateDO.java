/*
 * A selectable option with desc, type, value and id. The id is an Integer, so it can be null.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class OpenDateDO implements Serializable {

    public String desc;
    public Integer id;
    public String type;
    public String value;

    public boolean isSelect;
}
