/*
 * One finance option with an int id, a create_time string and a boolean isSelect flag.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class FinanceDO implements Serializable{
    public int id;
    public String create_time;
    public String name;// 投融信息名称
    public boolean isSelect;
}
