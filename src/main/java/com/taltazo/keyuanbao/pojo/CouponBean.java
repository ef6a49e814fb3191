/*
 * Serializable holder pairing a coupon code with its money amount.
 */
package com.taltazo.keyuanbao.pojo;

import java.io.Serializable;

public class CouponBean implements Serializable {

    public String code;
    public double money;
}
