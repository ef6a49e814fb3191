/*
 * Gathers in one Serializable object the inputs of several kinds of search: place fields,
 * mobile-number parts, job fields and two keyword-plus-flag groups, along with email, SMS, Excel
 * and company fields. Each to…String method reads only its own group and builds a bracketed,
 * comma-separated summary, so only a group that was filled gives useful text. Groups that are not
 * used stay null or false.
 */
package com.taltazo.keyuanbao.api;

import com.taltazo.keyuanbao.ui.SendSMSActivity;

import java.io.Serializable;
import java.util.List;

public class HistoryDO implements Serializable {

    //gaode
    public String pname;
    public String cityname;
    public String adname;
    public String keyword;
    public String type;
    public boolean isOnlySearchPhone;

    //mobile
    public String mobileBegin;
    public String mobileMiddle;
    public String mobileEnd;
    public String count;
    public String corp;

    //zhaopin
    public String area;
    public String job;
    public String company;


    public List<String> list_emails;
    public String list_send_sms_content;
    public String excel_name;
    public String excel_path;

    //阿里巴巴
    public String alibaba_keyword;
    public boolean alibaba_isOnlySearchPhone;
    //aicaigou
    public String aicaigou_keyword;
    public boolean aicaigou_isOnlySearchPhone;

    /**
     * This type is nested in an activity class, which ties this data class to the ui package.
     */
    public List<SendSMSActivity.PhoneEntity> list_send_sms_phones;


    public String province_code;
    public String search_company_json;
    public String city;


    /**
     * Writes the keyword, then the label 手机号 only when the flag is set, each followed by a comma.
     * For example, keyword pump with the flag off gives [pump,,].
     */
    public String toAlibabaString() {

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(alibaba_keyword).append(",");
        sb.append(alibaba_isOnlySearchPhone ? "手机号" : "").append(",");
        sb.append("]");
        return sb.toString();
    }


    /**
     * Same layout as toAlibabaString, built from the aicaigou fields.
     */
    public String toAicaigouString() {

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(aicaigou_keyword).append(",");
        sb.append(aicaigou_isOnlySearchPhone ? "手机号" : "").append(",");
        sb.append("]");
        return sb.toString();
    }

    /**
     * Order is pname, cityname, adname, type, keyword. Unlike the two methods above, the last
     * value closes the bracket with no trailing comma, so a,b,c,d,e gives [a,b,c,d,e].
     */
    public String toMapString() {

        StringBuilder sb = new StringBuilder();
        sb.append("[").append(pname).append(",");
        sb.append(cityname).append(",");
        sb.append(adname).append(",");
        sb.append(type).append(",");
        sb.append(keyword).append("]");
        return sb.toString();
    }

    /**
     * mobileEnd is printed last, after corp and count, so the order differs from how the fields
     * are declared. For example, 138, 0, X, 10, 5 gives [138,0,X,10,5].
     */
    public String toMobileString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(mobileBegin).append(",");
        sb.append(mobileMiddle).append(",");
        sb.append(corp).append(",");
        sb.append(count).append(",");
        sb.append(mobileEnd).append("]");//注意结束和上面不一样
        return sb.toString();
    }

    /**
     * The trailing comma is kept: area a, job b, company c gives [a,b,c,].
     */
    public String toZhaopinString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(area).append(",");
        sb.append(job).append(",");
        sb.append(company).append(",");
        sb.append("]");
        return sb.toString();
    }


}
