/*
 * Holds one web dial request with a create_time string, and isExpire decides whether that request
 * is more than 15 seconds old. equals and hashCode use id, account, phone and create_time, never
 * EXPIRE_TIME.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Objects;

public class FfhWebDialDO implements Serializable {
    public Integer id;
    public String account;
    public String phone;
    public String create_time;
    /**
     * An instance field rather than a static one, so each object carries its own copy of the 15000
     * ms limit.
     */
    public final long EXPIRE_TIME = 15 * 1000l;//15 seconds

    public FfhWebDialDO() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FfhWebDialDO that = (FfhWebDialDO) o;
        // Calls equals on each field directly, so all four fields must be non-null on this object.
        return id.equals(that.id) &&
                account.equals(that.account) &&
                phone.equals(that.phone) &&
                create_time.equals(that.create_time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, account, phone, create_time);
    }

    /**
     * Parses create_time as yyyy-MM-dd HH:mm:ss in the default time zone and compares its age with
     * EXPIRE_TIME. A time 20 s old gives 20000 > 15000, which is true; one 10 s old gives false.
     * If parsing fails, createTime stays 0, so the age becomes the whole epoch time and the result
     * is true.
     */
    public boolean isExpire() {
        long now = System.currentTimeMillis();
        long createTime = 0l;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            createTime = sdf.parse(create_time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return now - createTime > EXPIRE_TIME;
    }

    @Override
    public String toString() {
        return "FfhWebDialDO{" +
                "id=" + id +
                ", account='" + account + '\'' +
                ", phone='" + phone + '\'' +
                ", create_time=" + create_time +
                '}';
    }
}
