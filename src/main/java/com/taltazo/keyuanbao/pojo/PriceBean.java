/*
 * Groups four VIP price tiers, each a VipPrice pairing a current price with an original price as
 * doubles.
 */
package com.taltazo.keyuanbao.pojo;

import java.io.Serializable;

public class PriceBean {

    public VipPrice vip_long_year;
    public VipPrice vip_1_year;
    public VipPrice vip_2_year;
    public VipPrice vip_3_year;

    public static class VipPrice implements Serializable {
        public double nowPrice;
        public double originalPrice;
    }
}
