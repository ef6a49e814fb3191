/*
 * One dial attempt inside a task, as stored in the DIAL_RECORD_ENTITY table by
 * DialRecordEntityDao. All persisted fields are boxed, so null maps to a SQL NULL column. The
 * underscore getter and setter names are the ones the DAO calls. isDialing has no column and lives
 * only in memory.
 */
package com.taltazo.keyuanbao.greendao;

import java.io.Serializable;

public class DialRecordEntity implements Serializable {
    public Long id;//id

    public Long taskId;//关联的任务id

    public String name;//联系人的名字

    public String phone;//电话

    public Integer duration;//通话时长

    public Integer type;//通话类型

    public String datetime;//通话时间

    public String createTime;//拨打记录的创建时间

    /**
     * Not in the table's columns, so it is never saved and is false again on every entity read
     * back from the database.
     */
    public boolean isDialing=false;

    /**
     * Empty constructor, used when the DAO fills an existing object through setters.
     */
    public DialRecordEntity() {}

    /**
     * Parameter order matches column ordinals 0 to 7, which DialRecordEntityDao.readEntity reads in this
     * order.
     */
    public DialRecordEntity(Long id, Long taskId, String name, String phone,
                            Integer duration, Integer type, String datetime, String createTime) {
        this.id = id;
        this.taskId = taskId;
        this.name = name;
        this.phone = phone;
        this.duration = duration;
        this.type = type;
        this.datetime = datetime;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTask_id() {
        return taskId;
    }

    public void setTask_id(Long taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    /**
     * True only when datetime, type and duration are all non-null. A duration of 0 still counts,
     * but a record saved with just a name and phone reads back with NULLs and returns false.
     */
    public boolean isDialed() {
        return datetime!=null&&type!=null&&duration!=null;
    }

    public String getCreate_time() {
        return createTime;
    }

    public void setCreate_time(String createTime) {
        this.createTime = createTime;
    }

}
