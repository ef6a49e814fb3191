/*
 * A dial task row: the owning user, a name, the number of phones and how many have been dialed,
 * plus a creation time. Fields are boxed so a null is stored as SQL NULL. The underscore accessor
 * names are the ones DialTaskEntityDao calls when it binds and reads columns.
 */
package com.taltazo.keyuanbao.greendao;

import java.io.Serializable;

public class DialTaskEntity implements Serializable {

    public Long id;

    public Long userId;

    public String taskName;

    public Integer phoneCount;

    public Integer dialedCount;

    public String createTime;

    /**
     * Empty constructor, used when the DAO copies a row into an existing object through setters.
     */
    public DialTaskEntity() {}

    /**
     * Parameter order matches column ordinals 0 to 5, which DialTaskEntityDao.readEntity reads in this
     * order.
     */
    public DialTaskEntity(Long id, Long user_id, String task_name, Integer phone_count, Integer dialed_count, String create_time) {
        this.id = id;
        this.userId = user_id;
        this.taskName = task_name;
        this.phoneCount = phone_count;
        this.dialedCount = dialed_count;
        this.createTime = create_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Underscore accessors kept as DialTaskEntityDao calls them; renaming them means changing the
     * DAO too.
     */
    public Long getUser_id() {
        return userId;
    }

    public void setUser_id(Long user_id) {
        this.userId = user_id;
    }

    public String getTask_name() {
        return taskName;
    }

    public void setTask_name(String task_name) {
        this.taskName = task_name;
    }

    public Integer getPhone_count() {
        return phoneCount;
    }

    public void setPhone_count(Integer phone_count) {
        this.phoneCount = phone_count;
    }

    public Integer getDialed_count() {
        return dialedCount;
    }

    public void setDialed_count(Integer dialed_count) {
        this.dialedCount = dialed_count;
    }

    public String getCreate_time() {
        return createTime;
    }

    public void setCreate_time(String create_time) {
        this.createTime = create_time;
    }

}
