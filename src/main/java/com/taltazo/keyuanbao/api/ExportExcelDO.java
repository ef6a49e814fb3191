package com.taltazo.keyuanbao.api;

import java.io.Serializable;

/**
 * One export job. Its id, user_id and export_num are Integers and may be null.
 */
public class ExportExcelDO implements Serializable {
    public Integer id;
    public Integer user_id;
    public Integer export_num;
    public String platform;
    public String describe;
    public String user_phone;
    public String create_time;
    public String file_url;//file_url can download if complete equal 1
    /**
     * Primitive, so an unset value reads 0, which means still creating.
     */
    public int complete;//0 is creating, 1 is full Complete, -1 is fail
}
