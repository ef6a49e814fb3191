package com.taltazo.keyuanbao.api;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

// json的参数
public class FilterParamJsonDO implements Serializable {
    public City city;
    public CompanyName company_name;
    public CompanyScope company_scope;
    public CompanyType company_type;
    public RegMoney reg_money;
    public RealMoney real_money;
    public OpenDateParent open_date;
    public Contact contact;
    public CopyRight brand;
    public CopyRight patent;
    public CopyRight icp;
    public CopyRight software_copyright;
    public CopyRight product_copyright;
    public Social app;
    public Social weibo;
    public Social wechat;
    public Social web;
    public License license;
    public Finance finance;
    public CompanyKeyword company_keyword;
    public OpenStatus open_status;

    public static class Social {
        public String value;
        public String name;
        public String desc;
        public String condition;
        public Integer num;
    }

    public static class CopyRight {
        public String value;
        public String name;
        public String desc;
        public String condition;
        public Integer num;
    }

    public static class Contact {
        public List<String> list;
    }

    public static class OpenDate {
        public String value;
        public String start;
        public String end;
    }

    /**
     * Two ranges, one for the start date and one for the end date, each with its own value, start
     * and end strings.
     */
    public static class OpenDateParent {
        public OpenDate start_date;
        public OpenDate end_date;
    }

    public static class RMB {
        public String value;
        @JSONField
        public Integer start;
        @JSONField
        public Integer end;
        public String desc;

        /**
         * Prints value, start and end but not desc.
         */
        @Override
        public String toString() {
            return "RMB{" +
                    "value='" + value + '\'' +
                    ", start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    public static class Dollor {
        public String value;
        @JSONField
        public Integer start;
        @JSONField
        public Integer end;
        public String desc;

        @Override
        public String toString() {
            return "Dollor{" +
                    "value='" + value + '\'' +
                    ", start=" + start +
                    ", end=" + end +
                    '}';
        }
    }

    /**
     * Holds an RMB range and a Dollor range; either may be null.
     */
    public static class RegMoney {
        public RMB rmb;
        public Dollor dollor;

        @Override
        public String toString() {
            return "RegMoney{" +
                    "rmb=" + rmb +
                    ", dollor=" + dollor +
                    '}';
        }
    }

    public static class RealMoney {
        public RMB rmb;
        public Dollor dollor;

        @Override
        public String toString() {
            return "RealMoney{" +
                    "rmb=" + rmb +
                    ", dollor=" + dollor +
                    '}';
        }
    }

    public static class CompanyType {
        public List<String> list;
    }

    public static class CompanyScope {
        public List<String> list;
    }

    public static class CompanyName {
        public List<String> list;
    }

    public static class CompanyKeyword {
        public List<String> list;
    }

    public static class License {
        public List<String> list;
    }

    public static class Finance {
        public List<String> list;
    }

    public static class OpenStatus {
        public List<String> list;
    }

    /**
     * Codes are strings here, while CityAndMobileDO keeps province_code as an int, so values
     * copied between them need converting.
     */
    public static class City {
        public String province;
        public String city;
        public String county;
        public String province_code;
        public String city_code;
        public String county_code;
    }

    /**
     * Nulls the listed groups one by one; fastjson leaves null fields out of its output by
     * default, so a cleared group drops out of the next JSON written from this object.
     */
    public void reset() {
        city = null;
        company_name = null;
        company_scope = null;
        company_type = null;
        reg_money = null;
        real_money = null;
        open_date = null;
        contact = null;
        brand = null;
        patent = null;
        icp = null;
        software_copyright = null;
        product_copyright = null;
        app = null;
        weibo = null;
        wechat = null;
        web = null;
        license = null;
        finance = null;
    }

}
