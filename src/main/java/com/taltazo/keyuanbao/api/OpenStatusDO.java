/*
 * A selectable status entry; unlike its neighbours, it is not Serializable.
 */
package com.taltazo.keyuanbao.api;

public class OpenStatusDO {

    public String create_time;
    public int id;
    public String open_status;
    public boolean isSelect;
}
