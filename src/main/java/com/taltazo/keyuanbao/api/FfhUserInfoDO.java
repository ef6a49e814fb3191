/*
 * Holds one account record as public fields, with admin_lock and plan_billing as ints and the
 * dates as unparsed strings.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class FfhUserInfoDO implements Serializable{

    public String username;
    public String password;
    public String mobile_phone;
    public String company_name;
    public String real_name;
    public String expire_date;
    public String create_date;
    /**
     * An int rather than a boolean; it reads 0 when not set.
     */
    public int admin_lock;
    public String app_package_name;
    public String mobile_phone2;
    public int plan_billing;

    /**
     * Prints all eleven fields in declaration order; a null string shows as 'null' inside its
     * quotes.
     */
    @Override
    public String toString() {
        return "FfhUserInfoDO{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", mobile_phone='" + mobile_phone + '\'' +
                ", company_name='" + company_name + '\'' +
                ", real_name='" + real_name + '\'' +
                ", expire_date='" + expire_date + '\'' +
                ", create_date='" + create_date + '\'' +
                ", admin_lock=" + admin_lock +
                ", app_package_name='" + app_package_name + '\'' +
                ", mobile_phone2='" + mobile_phone2 + '\'' +
                ", plan_billing=" + plan_billing +
                '}';
    }
}
