/*
 * A selectable amount option with desc, id, value and unit.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class RegMoneyDO implements Serializable {

    public String desc;
    public int id;
    public String value;
    public String unit;

    public boolean isSelect;
}
