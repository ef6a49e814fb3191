/*
 * Holds one customer tag: an id, user_map_id, a name, a tag_type string and create_time, with
 * string constants giving the tag_type values. equals and hashCode use the same five fields, so
 * two tags match only when all five agree. This keeps the two methods consistent for use in hash
 * sets and as map keys.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.Objects;

public class CustomerTagDO implements Serializable {
    /**
     * id : 7
     * user_map_id : 1
     * tag_name : 1
     * tag_type : TYPE_NORMAL
     */

    public int id;
    public int user_map_id;
    public String tag_name;
    public String tag_type;
    public String create_time;

    /**
     * Values for tag_type; compare with equals, since a tag read from data holds its own string
     * instance.
     */
    public static final String TYPE_GOOD_CUSTOMER = "TYPE_GOOD_CUSTOMER";
    public static final String TYPE_DEALED = "TYPE_DEALED";
    public static final String TYPE_FOLLOWED = "TYPE_FOLLOWED";
    public static final String TYPE_NORMAL = "TYPE_NORMAL";
    public static final String TYPE_WAIT_FOLLOW = "TYPE_WAIT_FOLLOW";


    public CustomerTagDO() {
    }

    /**
     * Sets all five data fields at once; create_time is taken as a string and not checked.
     */
    public CustomerTagDO(int id,int user_map_id,String tag_name,String tag_type,String create_time) {
        this.id = id;
        this.user_map_id = user_map_id;
        this.tag_name = tag_name;
        this.tag_type = tag_type;
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }



    public String getTag_name() {
        return tag_name;
    }

    public String getTag_type() {
        return tag_type;
    }

    public int getUser_map_id() {
        return user_map_id;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTag_type(String tag_type) {
        this.tag_type = tag_type;
    }

    public void setUser_map_id(int user_map_id) {
        this.user_map_id = user_map_id;
    }

    /**
     * Requires an exact class match via getClass, so a subclass instance never equals a
     * CustomerTagDO. The string fields go through Objects.equals, so two nulls count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomerTagDO that = (CustomerTagDO) o;
        return id == that.id &&
                user_map_id == that.user_map_id &&
                Objects.equals(tag_name, that.tag_name) &&
                Objects.equals(tag_type, that.tag_type) &&
                Objects.equals(create_time, that.create_time);
    }

    /**
     * Objects.hash over the same fields as equals keeps equal tags in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, user_map_id, tag_name, tag_type, create_time);
    }
}
