/*
 * Wraps a single company record under the field companySaletraceV2p, so a JSON body that nests the
 * record under that key can be mapped onto it by field name. The nested class repeats each data
 * field of CompanyDO with the same names and types but has no isSelect flag. Converting between
 * the two therefore means copying field by field, and a field added to one is not picked up by the
 * other.
 */
package com.taltazo.keyuanbao.api;

import java.io.Serializable;

public class CompanyDetailDO implements Serializable {
    /**
     * Null until filled, so readers must check it before reaching into the nested record.
     */
    public CompanySaletraceV2p companySaletraceV2p;

    /**
     * A static nested class, so it can be created without an outer CompanyDetailDO; it is
     * Serializable so it is written along with the wrapper.
     */
    public static class CompanySaletraceV2p implements Serializable {
        public int id;
        public String company_name; // 企业名称
        public String company_name_old; // 原公司名称
        public String start_date; // 营业期限始日期
        public String end_date;// 营业期限止日期
        public int province_code;
        public String province;
        public String company_type; // 公司类型
        public String reg_address; // 注册地址
        /**
         * Amount text only; its currency is kept in reg_money_unit.
         */
        public String reg_money; // 注册金额
        public String reg_money_unit;// 注币种
        public String real_money; // 实缴金额
        public String real_money_unit;
        public String telephone; // 座机
        public String planephone;// 手机
        public String email; // 邮箱
        public String wechat;
        public String weibo; // 微博
        public String legal_person; // 法人
        public String industry;
        public String org_no; // 机构代码
        public String software_copyright;
        public String patent;
        public String brand;// 商标
        public String open_status;
        public String website; // 网址
        public String tax_code; // 纳税人识别
        public String reg_org; // 注册机构
        public String open_time; // 开业时间
        public String app;
        public String socal_credit_code; // 社会统一信用代码
        public String license_no; // 证件号码
        public String investor; // 股东及出资信息
        public String annual_date; // 最后一次年检日期
        public String finance; // 投融信息
        public String auction;//司法拍卖
        public String operation_abnormal;
        public String product_copyright; // 作品著作权
        public String set_case_info;
        public String brand_project;// 品牌项目
        public String icp;
        public String scrope;
        public String moveable_pledge;
        public String limit_high_pay;
        public String distrust_person;
        public String execute_person;
        public String change_record;
        public String stock_freeze;
        public String stock_pledge;
        public String create_time;
        public String penalty;
        public String license; // 行政许可
        public String administrative; // 行政处罚
        public String court_notice; // 法院公告
        public String court_open_notice; // 开庭公告
        public String illegal; // 失信人
        public String tax_illegal; // 欠税公告
        public String copyright_pledge; // 知识产权质押标记
    }
}
