/*
 * Holds four price options, for one, two and three years and for long term. Each is a PriceDO with
 * a current and an original price. Both levels have plain getters and setters.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class VipPriceDO implements Serializable {

    //vip1年价格
    public PriceDO vip_1_year;
    //vip2年价格
    public PriceDO vip_2_year;
    //vip3年
    public PriceDO vip_3_year;
    //vip长期的价格
    public PriceDO vip_long_year;

    public PriceDO getVip_1_year() {
        return vip_1_year;
    }

    public PriceDO getVip_2_year() {
        return vip_2_year;
    }

    public PriceDO getVip_3_year() {
        return vip_3_year;
    }

    public PriceDO getVip_long_year() {
        return vip_long_year;
    }

    public void setVip_1_year(PriceDO vip_1_year) {
        this.vip_1_year = vip_1_year;
    }

    public void setVip_2_year(PriceDO vip_2_year) {
        this.vip_2_year = vip_2_year;
    }

    public void setVip_3_year(PriceDO vip_3_year) {
        this.vip_3_year = vip_3_year;
    }

    public void setVip_long_year(PriceDO vip_long_year) {
        this.vip_long_year = vip_long_year;
    }


    /**
     * Both fields are doubles that default to 0.0, so an unset price reads as zero, not as
     * missing.
     */
    public static class PriceDO  implements Serializable{

        public  double nowPrice;
        public  double originalPrice;//原价

        public double getNowPrice() {
            return nowPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public void setNowPrice(double nowPrice) {
            this.nowPrice = nowPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }
    }

}
