/*
 * Holds one customer record with two CustomerTagDO lists, tag_list and defaut_tag_list, plus a
 * boolean isSelect flag. The fields are public but also have getters and setters. The accessor
 * pair for user_map_id is named getUserMapId and setUserMapId, while the other accessors keep the
 * underscore field names. isSelect has no accessor.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;
import java.util.List;

public class CustomerDO implements Serializable {
    /**
     * user_map_id : 1
     * name : 1
     * company : 1
     * phone : 1
     * email : 1
     * address : 深圳
     * del : 0
     * tag_list :
     * defaut_tag_list :
     */

    public int id;
    public int user_map_id;
    public String name;
    public String company;
    public String phone;
    public String email;
    public String address;
    public int del;
    public String create_time;
    /**
     * Null until set; getTag_list returns this same list, so changes made through it show up here.
     */
    public List<CustomerTagDO> tag_list;
    public List<CustomerTagDO> defaut_tag_list;

    public boolean isSelect;

    /**
     * Leaves every field at its default: ints 0, references null, isSelect false.
     */
    public CustomerDO() {
    }

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<CustomerTagDO> getDefaut_tag_list() {
        return defaut_tag_list;
    }

    public int getDel() {
        return del;
    }

    public String getEmail() {
        return email;
    }


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public List<CustomerTagDO> getTag_list() {
        return tag_list;
    }

    /**
     * Named in camel case, unlike the other accessors, so code looking for getUser_map_id will not
     * find it here.
     */
    public int getUserMapId() {
        return user_map_id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDefaut_tag_list(List<CustomerTagDO> defaut_tag_list) {
        this.defaut_tag_list = defaut_tag_list;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTag_list(List<CustomerTagDO> tag_list) {
        this.tag_list = tag_list;
    }

    public void setUserMapId(int user_map_id) {
        this.user_map_id = user_map_id;
    }

    /**
     * Prints user_map_id, name, company, phone, email, address, del and create_time only; id, both
     * tag lists and isSelect are left out, so two records differing only in those fields print
     * alike.
     */
    @Override
    public String toString() {
        return "CustomerDO{" +
                "user_map_id=" + user_map_id +
                ", name='" + name + '\'' +
                ", company='" + company + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", del=" + del +
                ", create_time='" + create_time + '\'' +
                '}';
    }
}
