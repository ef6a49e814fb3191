package com.taltazo.keyuanbao.api;

import java.io.Serializable;

/**
 * Contact option. id is Integer, so unlike the int ids elsewhere it may be null.
 */
public class ContactDO implements Serializable {

    /**
     * id : 1
     * desc : 全部联系方式
     * value : all
     */

    public Integer id;
    public String desc;
    public String value;
}
