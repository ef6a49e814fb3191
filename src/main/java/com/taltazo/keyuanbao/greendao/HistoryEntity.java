/*
 * A history item whose payload lives as JSON text in value. getValue2 parses that text into a new
 * HistoryDO with fastjson on each call. The HistoryDO setter serialises the object and then hands
 * the string to the plain setter, so both paths end in the same field. The raw string getter
 * returns the stored JSON unchanged.
 */
package com.taltazo.keyuanbao.greendao;

import com.alibaba.fastjson.JSON;
import com.taltazo.keyuanbao.api.HistoryDO;

import java.io.Serializable;

public class HistoryEntity implements Serializable {

    public Long id;

    public String type;

    public String value;

    public String createTime;

    public HistoryEntity() {}

    public HistoryEntity(Long id, String type, String value, String create_time) {
        this.id = id;
        this.type = type;
        this.value = value;
        this.createTime = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }
    /**
     * Parses on every call, so changes to the returned object are not written back until it is
     * passed to setValue again.
     */
    public HistoryDO getValue2() {
        return JSON.parseObject(value,HistoryDO.class);
    }

    /**
     * Serialises to JSON and goes through the String overload, so the stored form is always text.
     */
    public void setValue(HistoryDO value) {
        this.setValue(JSON.toJSONString(value));
    }
    public void setValue(String value) {
        this.value = value;
    }

    public String getCreate_time() {
        return createTime;
    }

    public void setCreate_time(String create_time) {
        this.createTime = create_time;
    }

}
