/*
 * Coupon code plus a money amount as a double; the fields are public, so the getters and setters
 * only add a second access path.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class CouponDO implements Serializable {
    public String code;
    public double money;

    public String getCode() {
        return code;
    }

    public double getMoney() {
        return money;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
