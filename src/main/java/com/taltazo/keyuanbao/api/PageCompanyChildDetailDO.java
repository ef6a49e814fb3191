/*
 * Defines a generic paging holder and twenty-five static nested record types, each a flat set of
 * public fields for one kind of company-related entry. Every nested type has an int id and
 * province_code and String company_name, province and create_time, and keeps all its other values,
 * dates and amounts included, as Strings that nothing in the file parses or checks. Each nested
 * toString builds its text the same way: a prefix goes to TextHelper.newBuilder, then a chain of
 * TextHelper calls follows, and each call gets one field value, a quote character and the label
 * that opens the next field. The chain ends with appendCharsAndGet on create_time, whose return
 * value is the result. The classes share no state, and the only order that matters is the order of
 * steps inside each toString.
 */
package com.taltazo.keyuanbao.api;

import app.util.TextHelper;

import java.io.Serializable;
import java.util.List;

/**
 * Paging holder with three int counters and a List of T. Nothing here ties T to the nested classes
 * or checks that the counters agree with the list's size, so whatever code fills the fields
 * decides what they mean. The counters read 0 and list reads null until they are assigned.
 */
public class PageCompanyChildDetailDO<T> {
    /**
     * These three ints and the list are the only state of the outer object. The nested classes are
     * static, so their instances hold no reference to a page object and can be created or
     * serialized without one.
     */
    public int totalpage;
    public int totalSize;
    public int currentPageIndex;
    /**
     * A plain public reference with no defensive copy and no initializer. No constructor assigns
     * it, so a reader must allow for null, and changes made through one holder of the list are
     * seen by every other.
     */
    public List<T> list;

    /**
     * Declaring the no-argument constructor keeps it available even if another constructor is
     * added later, because Java drops the implicit one once any constructor is declared. The same
     * holds for the explicit empty constructor in each nested class below.
     */
    public PageCompanyChildDetailDO() {
    }

    /**
     * Record with nine fields. Unlike most classes below, its toString follows the declaration
     * order, so province and province_code come just before create_time. The class implements
     * Serializable without declaring a serialVersionUID, so the JVM derives one from the class
     * shape, and adding, removing or retyping a field changes it. That applies to every nested
     * class in this file, since none declares one.
     */
    public static class APP implements Serializable {
        /**
         * An int field defaults to 0 when it is not set. It is appended as a bare decimal number
         * with no quotes, so a missing id still prints as 0 rather than standing out.
         */
        public int id;
        public String company_name;
        public String app_name;
        public String app_type;
        public String logo;
        public String logo_brief;
        public String province;
        public int province_code;
        public String create_time;

        public APP() {
        }

        @Override
        public String toString() {
            // The prefix text is CompanyAppModel, not the class name APP, so anything that
            // searches output for this record must match the label text. The other nested classes
            // likewise use a Company...Model prefix.
            StringBuilder builder = TextHelper.newBuilder("CompanyAppModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            // Each call is passed one field value, the quote that closes it and the label that
            // opens the next field. The label and the field in the following call form a pair.
            // Inserting a field means changing this last argument to the new label and giving the
            // new call the label that was here.
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", app_name='");
            TextHelper.appendStringCharString(builder, this.app_name, '\'', ", app_type='");
            TextHelper.appendStringCharString(builder, this.app_type, '\'', ", logo='");
            TextHelper.appendStringCharString(builder, this.logo, '\'', ", logo_brief='");
            TextHelper.appendStringCharString(builder, this.logo_brief, '\'', ", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", province_code=");
            // For an int, the chain switches to StringBuilder.append. The label passed just before
            // ends in an equals sign with no quote, and the label appended here reopens the quote
            // for create_time. StringBuilder.append returns the same builder, so the reassignment
            // still points at the one object being filled.
            builder = builder.append(this.province_code).append(", create_time='");
            // The last call is passed both the closing quote and the closing brace, and its return
            // value is the whole method result. create_time therefore has to stay last unless the
            // brace argument moves with it.
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with seventeen fields. Apart from id and province_code every field is a String, so
     * startprice, estprice and auction_date hold whatever text was stored and are never compared
     * or converted here.
     */
    public static class Auction implements Serializable {
        public int id;
        public String company_name;
        public String court;
        public String title;
        public String is_owner;
        public String remark;
        public String startprice;
        public String estprice;
        public String result;
        public String certificate;
        public String document;
        public String basis;
        public String auction_date;
        public String right_limit;
        public String province;
        public int province_code;
        public String create_time;

        public Auction() {
        }

        @Override
        public String toString() {
            // The printed order is not the declaration order. province_code and province follow
            // company_name, auction_date comes before title, and court, declared third, is printed
            // just before create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyAuctionModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            // The label passed after company_name has no opening quote, because the value that
            // follows is the int province_code, appended directly on the next line.
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            // With province_code 31, this line appends 31, province=' to the builder, and the next
            // call supplies the province value and its closing quote.
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", auction_date='");
            TextHelper.appendStringCharString(builder, this.auction_date, '\'', ", title='");
            TextHelper.appendStringCharString(builder, this.title, '\'', ", is_owner='");
            TextHelper.appendStringCharString(builder, this.is_owner, '\'', ", remark='");
            TextHelper.appendStringCharString(builder, this.remark, '\'', ", startprice='");
            TextHelper.appendStringCharString(builder, this.startprice, '\'', ", estprice='");
            TextHelper.appendStringCharString(builder, this.estprice, '\'', ", result='");
            TextHelper.appendStringCharString(builder, this.result, '\'', ", certificate='");
            TextHelper.appendStringCharString(builder, this.certificate, '\'', ", document='");
            TextHelper.appendStringCharString(builder, this.document, '\'', ", basis='");
            TextHelper.appendStringCharString(builder, this.basis, '\'', ", right_limit='");
            TextHelper.appendStringCharString(builder, this.right_limit, '\'', ", court='");
            // court's call carries the create_time label, so moving court elsewhere in the order
            // means also moving that label onto whichever call becomes the new last link before
            // the final call.
            TextHelper.appendStringCharString(builder, this.court, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with twenty-six fields, the most of any class in this file. Its dates (apply_date,
     * global_reg_date, first_date, first_pub_date, reg_pub_date) and its numbers (reg_no,
     * first_pub_no, reg_pub_no) are all Strings, so their formats are whatever the stored text
     * holds.
     */
    public static class Brand implements Serializable {
        public int id;
        public String company_name;
        public String global_type;
        public String apply_date;
        public String logo_url;
        public String logo_name;
        public String reg_no;
        public String apply_name_zh;
        public String apply_name_en;
        public String apply_addr_zh;
        public String apply_addr_en;
        public String is_shared;
        public String time_limit;
        public String global_reg_date;
        public String hqzdrq_date;
        public String first_date;
        public String proxy_reg;
        public String first_pub_no;
        public String first_pub_date;
        public String reg_pub_no;
        public String reg_pub_date;
        public String service;
        public String logo_flow;
        public String province;
        public int province_code;
        public String create_time;

        public Brand() {
        }

        @Override
        public String toString() {
            // After province, the printed order follows the declaration order from global_type
            // through logo_flow. Placing a new field's call at the matching spot keeps the two
            // orders aligned.
            StringBuilder builder = TextHelper.newBuilder("CompanyBrandModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            // With province_code 0, the default, this appends 0, province=' and shows a bare zero,
            // not an empty or null value.
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", global_type='");
            TextHelper.appendStringCharString(builder, this.global_type, '\'', ", apply_date='");
            TextHelper.appendStringCharString(builder, this.apply_date, '\'', ", logo_url='");
            TextHelper.appendStringCharString(builder, this.logo_url, '\'', ", logo_name='");
            TextHelper.appendStringCharString(builder, this.logo_name, '\'', ", reg_no='");
            TextHelper.appendStringCharString(builder, this.reg_no, '\'', ", apply_name_zh='");
            TextHelper.appendStringCharString(builder, this.apply_name_zh, '\'', ", apply_name_en='");
            TextHelper.appendStringCharString(builder, this.apply_name_en, '\'', ", apply_addr_zh='");
            TextHelper.appendStringCharString(builder, this.apply_addr_zh, '\'', ", apply_addr_en='");
            TextHelper.appendStringCharString(builder, this.apply_addr_en, '\'', ", is_shared='");
            TextHelper.appendStringCharString(builder, this.is_shared, '\'', ", time_limit='");
            TextHelper.appendStringCharString(builder, this.time_limit, '\'', ", global_reg_date='");
            TextHelper.appendStringCharString(builder, this.global_reg_date, '\'', ", hqzdrq_date='");
            TextHelper.appendStringCharString(builder, this.hqzdrq_date, '\'', ", first_date='");
            TextHelper.appendStringCharString(builder, this.first_date, '\'', ", proxy_reg='");
            TextHelper.appendStringCharString(builder, this.proxy_reg, '\'', ", first_pub_no='");
            TextHelper.appendStringCharString(builder, this.first_pub_no, '\'', ", first_pub_date='");
            TextHelper.appendStringCharString(builder, this.first_pub_date, '\'', ", reg_pub_no='");
            TextHelper.appendStringCharString(builder, this.reg_pub_no, '\'', ", reg_pub_date='");
            TextHelper.appendStringCharString(builder, this.reg_pub_date, '\'', ", service='");
            TextHelper.appendStringCharString(builder, this.service, '\'', ", logo_flow='");
            // logo_flow is the last chained field, so its call carries the create_time label and
            // the final call needs no label of its own.
            TextHelper.appendStringCharString(builder, this.logo_flow, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with thirteen fields. pledger, pawnee and status are free text, and nothing here
     * restricts status to a set of values.
     */
    public static class CopyrightPledge implements Serializable {
        public int id;
        public String company_name;
        public String license_no;
        public String name;
        public String type;
        public String pledger;
        public String pawnee;
        public String status;
        public String publish_date;
        public String time_limit;
        public String province;
        public int province_code;
        public String create_time;

        public CopyrightPledge() {
        }

        @Override
        public String toString() {
            // Same layout as most classes: id, company_name, then the int province_code and
            // province, then the remaining fields in declaration order, then create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyCopyrightPledgeModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            // The label written here is license_No while the field is license_no, so the printed
            // name and the field name differ in case. Anything matching output by field name has
            // to use the label text.
            TextHelper.appendStringCharString(builder, this.province, '\'', ", license_No='");
            TextHelper.appendStringCharString(builder, this.license_no, '\'', ", name='");
            TextHelper.appendStringCharString(builder, this.name, '\'', ", type='");
            TextHelper.appendStringCharString(builder, this.type, '\'', ", pledger='");
            TextHelper.appendStringCharString(builder, this.pledger, '\'', ", pawnee='");
            TextHelper.appendStringCharString(builder, this.pawnee, '\'', ", status='");
            TextHelper.appendStringCharString(builder, this.status, '\'', ", publish_date='");
            TextHelper.appendStringCharString(builder, this.publish_date, '\'', ", time_limit='");
            TextHelper.appendStringCharString(builder, this.time_limit, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with twelve fields. content_md5 is only stored and printed; nothing in this class
     * computes it or checks it against content.
     */
    public static class CourtNotice implements Serializable {
        public int id;
        public String company_name;
        public String date;
        public String type;
        public String cause;
        public String people;
        public String court;
        public String content;
        public String content_md5;
        public String province;
        public int province_code;
        public String create_time;

        public CourtNotice() {
        }

        @Override
        public String toString() {
            // The printed order matches the declaration order except for province_code and
            // province, which are moved up to follow company_name.
            StringBuilder builder = TextHelper.newBuilder("CompanyCourtNoticeModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", date='");
            TextHelper.appendStringCharString(builder, this.date, '\'', ", type='");
            TextHelper.appendStringCharString(builder, this.type, '\'', ", cause='");
            TextHelper.appendStringCharString(builder, this.cause, '\'', ", people='");
            TextHelper.appendStringCharString(builder, this.people, '\'', ", court='");
            TextHelper.appendStringCharString(builder, this.court, '\'', ", content='");
            // content is printed in full inside quotes, so a long notice body makes the toString
            // result at least as long, and the builder grows to fit it.
            TextHelper.appendStringCharString(builder, this.content, '\'', ", content_md5='");
            TextHelper.appendStringCharString(builder, this.content_md5, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with eighteen fields. plaintifflist and defendantlist are single Strings, not lists,
     * and no splitting into individual parties is done here.
     */
    public static class CourtOpenNotice implements Serializable {
        public int id;
        public String company_name;
        public String open_date;
        public String case_no;
        public String case_reason;
        public String plaintifflist;
        public String defendantlist;
        public String content;
        public String region;
        public String department;
        public String judge;
        public String judge_type;
        public String court;
        public String tribunal;
        public String data_id;
        public String province;
        public int province_code;
        public String create_time;

        public CourtOpenNotice() {
        }

        @Override
        public String toString() {
            // Apart from province_code and province, which follow company_name, every field from
            // open_date through data_id is printed in declaration order, ending with create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyCourtOpenNoticeModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", open_date='");
            TextHelper.appendStringCharString(builder, this.open_date, '\'', ", case_no='");
            TextHelper.appendStringCharString(builder, this.case_no, '\'', ", case_reason='");
            // The two party fields are chained in the order plaintifflist then defendantlist.
            // Swapping them means swapping both the values and the labels passed in these calls.
            TextHelper.appendStringCharString(builder, this.case_reason, '\'', ", plaintifflist='");
            TextHelper.appendStringCharString(builder, this.plaintifflist, '\'', ", defendantlist='");
            TextHelper.appendStringCharString(builder, this.defendantlist, '\'', ", content='");
            TextHelper.appendStringCharString(builder, this.content, '\'', ", region='");
            TextHelper.appendStringCharString(builder, this.region, '\'', ", department='");
            TextHelper.appendStringCharString(builder, this.department, '\'', ", judge='");
            TextHelper.appendStringCharString(builder, this.judge, '\'', ", judge_type='");
            TextHelper.appendStringCharString(builder, this.judge_type, '\'', ", court='");
            TextHelper.appendStringCharString(builder, this.court, '\'', ", tribunal='");
            TextHelper.appendStringCharString(builder, this.tribunal, '\'', ", data_id='");
            TextHelper.appendStringCharString(builder, this.data_id, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with fourteen fields. It is the only class in this file with province_name as well as
     * province and province_code. The three are independent fields, and nothing here keeps them
     * consistent with each other.
     */
    public static class DistrustPerson implements Serializable {
        public int id;
        public String company_name;
        public String publish_date;
        public String verdict_date;
        public String verdict_case_number;
        public String implement_court_name;
        public String perform_status;
        public String implement_case_number;
        public String perform_detail;
        public String implement_duty;
        public String province;
        public int province_code;
        public String province_name;
        public String create_time;

        public DistrustPerson() {
        }

        @Override
        public String toString() {
            // The prefix reads CompanyDistrustPersonModel. The field order after it differs from
            // the declaration order in two places, described at the calls below.
            StringBuilder builder = TextHelper.newBuilder("CompanyDistrustPersonModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", publish_date='");
            TextHelper.appendStringCharString(builder, this.publish_date, '\'', ", verdict_date='");
            TextHelper.appendStringCharString(builder, this.verdict_date, '\'', ", verdict_case_number='");
            TextHelper.appendStringCharString(builder, this.verdict_case_number, '\'', ", implement_court_name='");
            TextHelper.appendStringCharString(builder, this.implement_court_name, '\'', ", perform_status='");
            TextHelper.appendStringCharString(builder, this.perform_status, '\'', ", implement_case_number='");
            // province_name is printed between implement_case_number and perform_detail, not next
            // to province. Its place in the output does not follow its declaration, so a reader of
            // the text should not expect the two province values side by side.
            TextHelper.appendStringCharString(builder, this.implement_case_number, '\'', ", province_name='");
            TextHelper.appendStringCharString(builder, this.province_name, '\'', ", perform_detail='");
            TextHelper.appendStringCharString(builder, this.perform_detail, '\'', ", implement_duty='");
            TextHelper.appendStringCharString(builder, this.implement_duty, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with nine fields. province_code is declared third here, but declaration order affects
     * neither defaults nor output. toString fixes the printed order through its own call sequence.
     */
    public static class Finance implements Serializable {
        public int id;
        public String company_name;
        public int province_code;
        public String finance_date;
        public String finance_round;
        public String finance_amount;
        public String finance_investor;
        public String province;
        public String create_time;

        public Finance() {
        }

        @Override
        public String toString() {
            // The prefix text is CompanyFinancemModel, which is what output will contain for this
            // record.
            StringBuilder builder = TextHelper.newBuilder("CompanyFinancemModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            // Unlike most classes, the label appended after province_code opens finance_date, and
            // province is printed only near the end, just before create_time.
            builder = builder.append(this.province_code).append(", finance_date='");
            TextHelper.appendStringCharString(builder, this.finance_date, '\'', ", finance_round='");
            TextHelper.appendStringCharString(builder, this.finance_round, '\'', ", finance_amount='");
            // finance_amount and finance_investor are plain Strings, so an amount with units or
            // several investors in one value are printed exactly as stored.
            TextHelper.appendStringCharString(builder, this.finance_amount, '\'', ", finance_investor='");
            TextHelper.appendStringCharString(builder, this.finance_investor, '\'', ", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with eleven fields. set_date, subject_matter and exe_status are Strings with no
     * parsing or range checks.
     */
    public static class ExecutePerson implements Serializable {
        public int id;
        public String company_name;
        public String court;
        public String set_date;
        public String exed_name;
        public String case_no;
        public String subject_matter;
        public String exe_status;
        public String province;
        public int province_code;
        public String create_time;

        public ExecutePerson() {
        }

        @Override
        public String toString() {
            // The printed order is id, company_name, province_code, province, then court through
            // exe_status in declaration order, then create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyExecutePersonModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            // As in most classes, the unquoted province_code label is passed here, because the
            // next step appends an int and not a quoted String.
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", court='");
            TextHelper.appendStringCharString(builder, this.court, '\'', ", set_date='");
            TextHelper.appendStringCharString(builder, this.set_date, '\'', ", exed_name='");
            TextHelper.appendStringCharString(builder, this.exed_name, '\'', ", case_no='");
            TextHelper.appendStringCharString(builder, this.case_no, '\'', ", subject_matter='");
            TextHelper.appendStringCharString(builder, this.subject_matter, '\'', ", exe_status='");
            TextHelper.appendStringCharString(builder, this.exe_status, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with nine fields. home_site, domain, site_name and icp_no are stored as given, and no
     * format or consistency check links domain to home_site.
     */
    public static class ICP implements Serializable {
        public int id;
        public String company_name;
        public String home_site;
        public String domain;
        public String site_name;
        public String icp_no;
        public String province;
        public int province_code;
        public String create_time;

        public ICP() {
        }

        @Override
        public String toString() {
            // The output follows the shared pattern: province_code and province after
            // company_name, then the remaining fields in declaration order.
            StringBuilder builder = TextHelper.newBuilder("CompanyIcpModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", home_site='");
            TextHelper.appendStringCharString(builder, this.home_site, '\'', ", domain='");
            TextHelper.appendStringCharString(builder, this.domain, '\'', ", site_name='");
            TextHelper.appendStringCharString(builder, this.site_name, '\'', ", icp_no='");
            TextHelper.appendStringCharString(builder, this.icp_no, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with twelve fields. It shares the six enter/leave fields with OperationAbnormal and
     * adds fields_md5. The two are separate types with no common parent, so a change to one is not
     * carried over to the other.
     */
    public static class Illegal implements Serializable {
        public int id;
        public String company_name;
        public String enter_date;
        public String enter_reason;
        public String enter_org;
        public String leave_date;
        public String leave_reason;
        public String leave_org;
        public String fields_md5;
        public String province;
        public int province_code;
        public String create_time;

        public Illegal() {
        }

        @Override
        public String toString() {
            // leave_date and the other leave fields are printed even when the entry has no exit
            // recorded. What a null value looks like in the text depends on TextHelper, not on
            // this class.
            StringBuilder builder = TextHelper.newBuilder("CompanyIllegalModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", enter_date='");
            TextHelper.appendStringCharString(builder, this.enter_date, '\'', ", enter_reason='");
            TextHelper.appendStringCharString(builder, this.enter_reason, '\'', ", enter_org='");
            TextHelper.appendStringCharString(builder, this.enter_org, '\'', ", leave_date='");
            TextHelper.appendStringCharString(builder, this.leave_date, '\'', ", leave_reason='");
            TextHelper.appendStringCharString(builder, this.leave_reason, '\'', ", leave_org='");
            TextHelper.appendStringCharString(builder, this.leave_org, '\'', ", fields_md5='");
            // fields_md5 is printed as stored. This class does not derive it from the other fields
            // or check it against them.
            TextHelper.appendStringCharString(builder, this.fields_md5, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with eleven fields. validity_from and validity_to are Strings, and nothing here
     * checks that one comes before the other or that either is present.
     */
    public static class License implements Serializable {
        public int id;
        public String company_name;
        public String license_number;
        public String license_name;
        public String license_content;
        public String validity_from;
        public String validity_to;
        public String issue_authority;
        public String province;
        public int province_code;
        public String create_time;

        public License() {
        }

        @Override
        public String toString() {
            // The printed order is the shared one: id, company_name, province_code, province, then
            // license_number through issue_authority, then create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyLicenseModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", license_number='");
            TextHelper.appendStringCharString(builder, this.license_number, '\'', ", license_name='");
            TextHelper.appendStringCharString(builder, this.license_name, '\'', ", license_content='");
            TextHelper.appendStringCharString(builder, this.license_content, '\'', ", validity_from='");
            TextHelper.appendStringCharString(builder, this.validity_from, '\'', ", validity_to='");
            TextHelper.appendStringCharString(builder, this.validity_to, '\'', ", issue_authority='");
            TextHelper.appendStringCharString(builder, this.issue_authority, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with fourteen fields. content is free text, and about_company and apply_exe are
     * stored without any link to company_name.
     */
    public static class LimitHighPay implements Serializable {
        public int id;
        public String company_name;
        public String publish_date;
        public String set_date;
        public String case_no;
        public String reason;
        public String limit_name;
        public String about_company;
        public String apply_exe;
        public String exe_court;
        public String content;
        public String province;
        public int province_code;
        public String create_time;

        public LimitHighPay() {
        }

        @Override
        public String toString() {
            // Beyond the province_code and province move, publish_date through content are chained
            // in declaration order, so content's call carries the create_time label.
            StringBuilder builder = TextHelper.newBuilder("CompanyLimitHighPayModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", publish_date='");
            TextHelper.appendStringCharString(builder, this.publish_date, '\'', ", set_date='");
            TextHelper.appendStringCharString(builder, this.set_date, '\'', ", case_no='");
            TextHelper.appendStringCharString(builder, this.case_no, '\'', ", reason='");
            TextHelper.appendStringCharString(builder, this.reason, '\'', ", limit_name='");
            TextHelper.appendStringCharString(builder, this.limit_name, '\'', ", about_company='");
            TextHelper.appendStringCharString(builder, this.about_company, '\'', ", apply_exe='");
            TextHelper.appendStringCharString(builder, this.apply_exe, '\'', ", exe_court='");
            TextHelper.appendStringCharString(builder, this.exe_court, '\'', ", content='");
            TextHelper.appendStringCharString(builder, this.content, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with thirteen fields. amount is a String, so values such as a currency figure with
     * units are kept and printed exactly as stored.
     */
    public static class MoveablePledge implements Serializable {
        public int id;
        public String company_name;
        public String login_date;
        public String amount;
        public String login_org;
        public String status;
        public String license_no;
        public String mortgage_person;
        public String be_vouch_info;
        public String thing_info;
        public String province;
        public int province_code;
        public String create_time;

        public MoveablePledge() {
        }

        @Override
        public String toString() {
            // The printed order follows declaration order after province, from login_date through
            // thing_info, ending with create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyMoveablePledgeModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", login_date='");
            TextHelper.appendStringCharString(builder, this.login_date, '\'', ", amount='");
            TextHelper.appendStringCharString(builder, this.amount, '\'', ", login_org='");
            TextHelper.appendStringCharString(builder, this.login_org, '\'', ", status='");
            TextHelper.appendStringCharString(builder, this.status, '\'', ", license_No='");
            TextHelper.appendStringCharString(builder, this.license_no, '\'', ", mortgage_person='");
            TextHelper.appendStringCharString(builder, this.mortgage_person, '\'', ", be_vouch_info='");
            TextHelper.appendStringCharString(builder, this.be_vouch_info, '\'', ", thing_info='");
            TextHelper.appendStringCharString(builder, this.thing_info, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with eleven fields, the same enter/leave set as Illegal but without fields_md5. The
     * two classes must be edited separately to stay alike.
     */
    public static class OperationAbnormal implements Serializable {
        public int id;
        public String company_name;
        public String enter_date;
        public String enter_reason;
        public String enter_org;
        public String leave_date;
        public String leave_reason;
        public String leave_org;
        public String province;
        public int province_code;
        public String create_time;

        public OperationAbnormal() {
        }

        @Override
        public String toString() {
            // The chain matches Illegal's up to leave_org. Here leave_org's call carries the
            // create_time label directly, because there is no fields_md5 step.
            StringBuilder builder = TextHelper.newBuilder("CompanyOperationAbnormalModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", enter_date='");
            TextHelper.appendStringCharString(builder, this.enter_date, '\'', ", enter_reason='");
            TextHelper.appendStringCharString(builder, this.enter_reason, '\'', ", enter_org='");
            TextHelper.appendStringCharString(builder, this.enter_org, '\'', ", leave_date='");
            TextHelper.appendStringCharString(builder, this.leave_date, '\'', ", leave_reason='");
            TextHelper.appendStringCharString(builder, this.leave_reason, '\'', ", leave_org='");
            TextHelper.appendStringCharString(builder, this.leave_org, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with twenty fields. summary and summary_imge are stored text. law_status is free text
     * with no fixed set of values checked here.
     */
    public static class Patent implements Serializable {
        public int id;
        public String company_name;
        public String patent_name;
        public String patent_no;
        public String patent_type;
        public String public_date;
        public String apply_no;
        public String apply_date;
        public String creater;
        public String apply_person;
        public String proxy_person;
        public String proxy_reg;
        public String main_no;
        public String addr;
        public String law_status;
        public String summary;
        public String summary_imge;
        public String province;
        public int province_code;
        public String create_time;

        public Patent() {
        }

        @Override
        public String toString() {
            // After province_code and province, patent_name through summary_imge are printed in
            // declaration order, and summary_imge's call carries the create_time label.
            StringBuilder builder = TextHelper.newBuilder("CompanyPatentModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", patent_name='");
            TextHelper.appendStringCharString(builder, this.patent_name, '\'', ", patent_no='");
            TextHelper.appendStringCharString(builder, this.patent_no, '\'', ", patent_type='");
            TextHelper.appendStringCharString(builder, this.patent_type, '\'', ", public_date='");
            TextHelper.appendStringCharString(builder, this.public_date, '\'', ", apply_no='");
            TextHelper.appendStringCharString(builder, this.apply_no, '\'', ", apply_date='");
            TextHelper.appendStringCharString(builder, this.apply_date, '\'', ", creater='");
            TextHelper.appendStringCharString(builder, this.creater, '\'', ", apply_person='");
            TextHelper.appendStringCharString(builder, this.apply_person, '\'', ", proxy_person='");
            TextHelper.appendStringCharString(builder, this.proxy_person, '\'', ", proxy_reg='");
            TextHelper.appendStringCharString(builder, this.proxy_reg, '\'', ", main_no='");
            TextHelper.appendStringCharString(builder, this.main_no, '\'', ", addr='");
            TextHelper.appendStringCharString(builder, this.addr, '\'', ", law_status='");
            // summary is printed in full inside quotes, so a long abstract makes the toString
            // result long. Nothing here shortens it.
            TextHelper.appendStringCharString(builder, this.law_status, '\'', ", summary='");
            TextHelper.appendStringCharString(builder, this.summary, '\'', ", summary_imge='");
            TextHelper.appendStringCharString(builder, this.summary_imge, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with fourteen fields. Its toString departs from the shared pattern in three ways:
     * penalties_no is unquoted, province_code is quoted, and province and province_code come after
     * the penalty fields.
     */
    public static class Penalty implements Serializable {
        public int id;
        public String company_name;
        public String penalties_no;
        public String penalties_type;
        public String penalties_reason;
        public String penalties_with;
        public String penalties_result;
        public String penalties_date;
        public String penalties_open_date;
        public String penalties_status;
        public String penalties_org;
        public String province;
        public int province_code;
        public String create_time;

        public Penalty() {
        }

        @Override
        public String toString() {
            StringBuilder builder = TextHelper.newBuilder("CompanyPenaltyModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            // This label has no opening quote and ends in an equals sign. penalties_no, a String,
            // therefore goes through plain StringBuilder.append on the next line and is printed
            // without quotes, and a null penalties_no is printed as the four letters null.
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", penalties_No=");
            // The label appended here reopens the quote, so from penalties_type onward the chain
            // returns to the usual helper calls.
            builder = builder.append(this.penalties_no).append(", penalties_type='");
            TextHelper.appendStringCharString(builder, this.penalties_type, '\'', ", penalties_reason='");
            TextHelper.appendStringCharString(builder, this.penalties_reason, '\'', ", penalties_with='");
            TextHelper.appendStringCharString(builder, this.penalties_with, '\'', ", penalties_result='");
            TextHelper.appendStringCharString(builder, this.penalties_result, '\'', ", penalties_date='");
            TextHelper.appendStringCharString(builder, this.penalties_date, '\'', ", penalties_open_date='");
            TextHelper.appendStringCharString(builder, this.penalties_open_date, '\'', ", penalties_status='");
            TextHelper.appendStringCharString(builder, this.penalties_status, '\'', ", penalties_org='");
            // Unlike the other classes, this label ends in a quote, so province_code is printed
            // inside quotes here.
            TextHelper.appendStringCharString(builder, this.penalties_org, '\'', ", province_code='");
            // With province_code 44, this line appends 44 followed by a single quote, which closes
            // the quote opened by the label passed just above.
            builder = builder.append(this.province_code).append('\'');
            // The province label is appended on its own instead of being chained, because the
            // previous step already ended with the closing quote for province_code.
            builder.append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with eleven fields. finsh_date, first_date and reg_date are Strings, so their order
     * in time is not checked.
     */
    public static class ProductCopyright implements Serializable {
        public int id;
        public String company_name;
        public String reg_no;
        public String work_type;
        public String work_name;
        public String finsh_date;
        public String first_date;
        public String reg_date;
        public String province;
        public int province_code;
        public String create_time;

        public ProductCopyright() {
        }

        @Override
        public String toString() {
            // The printed order is id, company_name, province_code, province, then reg_no through
            // reg_date in declaration order, then create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyProductCopyrightModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", reg_no='");
            TextHelper.appendStringCharString(builder, this.reg_no, '\'', ", work_type='");
            TextHelper.appendStringCharString(builder, this.work_type, '\'', ", work_name='");
            TextHelper.appendStringCharString(builder, this.work_name, '\'', ", finsh_date='");
            TextHelper.appendStringCharString(builder, this.finsh_date, '\'', ", first_date='");
            TextHelper.appendStringCharString(builder, this.first_date, '\'', ", reg_date='");
            TextHelper.appendStringCharString(builder, this.reg_date, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with eighteen fields. party, defendant, plaintiff and appellee are independent
     * Strings, and nothing here checks them against each other or against company_name.
     */
    public static class SetCaseInfo implements Serializable {
        public int id;
        public String company_name;
        public String case_no;
        public String party;
        public String defendant;
        public String first_trial;
        public String plaintiff;
        public String appellee;
        public String set_date;
        public String open_court_date;
        public String end_date;
        public String court_name;
        public String judge;
        public String help_judge;
        public String case_status;
        public String province;
        public int province_code;
        public String create_time;

        public SetCaseInfo() {
        }

        @Override
        public String toString() {
            // After the province_code and province move, case_no through case_status are printed
            // in declaration order. Two labels differ from their field names, as noted at their
            // calls.
            StringBuilder builder = TextHelper.newBuilder("CompanySetCaseInfoModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            // The label reads case_No for the field case_no. Output matching has to use the
            // printed spelling.
            TextHelper.appendStringCharString(builder, this.province, '\'', ", case_No='");
            TextHelper.appendStringCharString(builder, this.case_no, '\'', ", party='");
            TextHelper.appendStringCharString(builder, this.party, '\'', ", defendant='");
            TextHelper.appendStringCharString(builder, this.defendant, '\'', ", first_trial='");
            TextHelper.appendStringCharString(builder, this.first_trial, '\'', ", plaintiff='");
            // The label reads Appellee, capitalised, while the field is appellee.
            TextHelper.appendStringCharString(builder, this.plaintiff, '\'', ", Appellee='");
            TextHelper.appendStringCharString(builder, this.appellee, '\'', ", set_date='");
            TextHelper.appendStringCharString(builder, this.set_date, '\'', ", open_court_date='");
            TextHelper.appendStringCharString(builder, this.open_court_date, '\'', ", end_date='");
            TextHelper.appendStringCharString(builder, this.end_date, '\'', ", court_name='");
            TextHelper.appendStringCharString(builder, this.court_name, '\'', ", judge='");
            TextHelper.appendStringCharString(builder, this.judge, '\'', ", help_judge='");
            TextHelper.appendStringCharString(builder, this.help_judge, '\'', ", case_status='");
            TextHelper.appendStringCharString(builder, this.case_status, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with fifteen fields. batch_num, type_code and reg_no are Strings, so leading zeros or
     * letters in them are kept as stored.
     */
    public static class SoftwareCopyright implements Serializable {
        public int id;
        public String company_name;
        public String software_name;
        public String short_name;
        public String batch_num;
        public String software_type;
        public String type_code;
        public String reg_date;
        public String reg_no;
        public String first_date;
        public String nationality;
        public String software_worker;
        public String province;
        public int province_code;
        public String create_time;

        public SoftwareCopyright() {
        }

        @Override
        public String toString() {
            // The printed order is the shared one, with software_name through software_worker in
            // declaration order after province.
            StringBuilder builder = TextHelper.newBuilder("CompanySoftwareCopyrightModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", software_name='");
            TextHelper.appendStringCharString(builder, this.software_name, '\'', ", short_name='");
            TextHelper.appendStringCharString(builder, this.short_name, '\'', ", batch_num='");
            TextHelper.appendStringCharString(builder, this.batch_num, '\'', ", software_type='");
            TextHelper.appendStringCharString(builder, this.software_type, '\'', ", type_code='");
            TextHelper.appendStringCharString(builder, this.type_code, '\'', ", reg_date='");
            TextHelper.appendStringCharString(builder, this.reg_date, '\'', ", reg_no='");
            TextHelper.appendStringCharString(builder, this.reg_no, '\'', ", first_date='");
            TextHelper.appendStringCharString(builder, this.first_date, '\'', ", nationality='");
            TextHelper.appendStringCharString(builder, this.nationality, '\'', ", software_worker='");
            TextHelper.appendStringCharString(builder, this.software_worker, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with fifteen fields. freeze_info, unfreeze_info, continue_freeze and fail_info are
     * each a single String; nothing here splits or interprets them.
     */
    public static class StockFreeze implements Serializable {
        public int id;
        public String company_name;
        public String bexe_person;
        public String amount;
        public String exe_no;
        public String type;
        public String status;
        public String field_md5;
        public String freeze_info;
        public String unfreeze_info;
        public String continue_freeze;
        public String fail_info;
        public String province;
        public int province_code;
        public String create_time;

        public StockFreeze() {
        }

        @Override
        public String toString() {
            // Apart from the province_code and province move, fields are printed in declaration
            // order from bexe_person through fail_info, then create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyStockFreezeModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", bexe_person='");
            TextHelper.appendStringCharString(builder, this.bexe_person, '\'', ", amount='");
            // The label reads exe_No for the field exe_no, so the printed name differs from the
            // field name in case.
            TextHelper.appendStringCharString(builder, this.amount, '\'', ", exe_No='");
            TextHelper.appendStringCharString(builder, this.exe_no, '\'', ", type='");
            TextHelper.appendStringCharString(builder, this.type, '\'', ", status='");
            TextHelper.appendStringCharString(builder, this.status, '\'', ", field_md5='");
            TextHelper.appendStringCharString(builder, this.field_md5, '\'', ", freeze_info='");
            TextHelper.appendStringCharString(builder, this.freeze_info, '\'', ", unfreeze_info='");
            TextHelper.appendStringCharString(builder, this.unfreeze_info, '\'', ", continue_freeze='");
            TextHelper.appendStringCharString(builder, this.continue_freeze, '\'', ", fail_info='");
            TextHelper.appendStringCharString(builder, this.fail_info, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with sixteen fields. pledge_name and pledje_idnumber, and equality_pawnee with its
     * idnumber, are stored as separate Strings, and nothing here checks that the pairs match.
     */
    public static class StockPledge implements Serializable {
        public int id;
        public String company_name;
        public String publish_date;
        public String reg_date;
        public String reg_no;
        public String status;
        public String amount;
        public String pledge_name;
        public String pledje_idnumber;
        public String ent_name;
        public String equality_pawnee;
        public String equality_pawnee_idnumber;
        public String remarks;
        public String province;
        public int province_code;
        public String create_time;

        public StockPledge() {
        }

        @Override
        public String toString() {
            // The printed order follows declaration order after province, from publish_date
            // through remarks, then create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyStockPledgeModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", publish_date='");
            TextHelper.appendStringCharString(builder, this.publish_date, '\'', ", reg_date='");
            // The label reads reg_No for the field reg_no, a case difference between the output
            // and the field name.
            TextHelper.appendStringCharString(builder, this.reg_date, '\'', ", reg_No='");
            TextHelper.appendStringCharString(builder, this.reg_no, '\'', ", status='");
            TextHelper.appendStringCharString(builder, this.status, '\'', ", amount='");
            TextHelper.appendStringCharString(builder, this.amount, '\'', ", pledge_name='");
            TextHelper.appendStringCharString(builder, this.pledge_name, '\'', ", pledje_idnumber='");
            TextHelper.appendStringCharString(builder, this.pledje_idnumber, '\'', ", ent_name='");
            TextHelper.appendStringCharString(builder, this.ent_name, '\'', ", equality_pawnee='");
            TextHelper.appendStringCharString(builder, this.equality_pawnee, '\'', ", equality_pawnee_idnumber='");
            TextHelper.appendStringCharString(builder, this.equality_pawnee_idnumber, '\'', ", remarks='");
            TextHelper.appendStringCharString(builder, this.remarks, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with thirteen fields. error_real_md5 is stored and printed as given; this class does
     * not compute it from error_real.
     */
    public static class TaxIllegal implements Serializable {
        public int id;
        public String company_name;
        public String case_type;
        public String report_date;
        public String error_real;
        public String with_basis;
        public String law_person;
        public String money_manager;
        public String middle_person;
        public String error_real_md5;
        public String province;
        public int province_code;
        public String create_time;

        public TaxIllegal() {
        }

        @Override
        public String toString() {
            // The printed order is the shared one: id, company_name, province_code, province, then
            // case_type through error_real_md5, then create_time.
            StringBuilder builder = TextHelper.newBuilder("CompanyTaxIllegalModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", case_type='");
            TextHelper.appendStringCharString(builder, this.case_type, '\'', ", report_date='");
            TextHelper.appendStringCharString(builder, this.report_date, '\'', ", error_real='");
            TextHelper.appendStringCharString(builder, this.error_real, '\'', ", with_basis='");
            TextHelper.appendStringCharString(builder, this.with_basis, '\'', ", law_person='");
            TextHelper.appendStringCharString(builder, this.law_person, '\'', ", money_manager='");
            TextHelper.appendStringCharString(builder, this.money_manager, '\'', ", middle_person='");
            TextHelper.appendStringCharString(builder, this.middle_person, '\'', ", error_real_md5='");
            TextHelper.appendStringCharString(builder, this.error_real_md5, '\'', ", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with nine fields. Like APP and Weibo, its toString keeps province and province_code
     * near the end instead of right after company_name.
     */
    public static class Wechat implements Serializable {
        public int id;
        public String company_name;
        public String wechat_name;
        public String wechat_id;
        public String wechat_intruduction;
        public String wechat_logo;
        public String province;
        public int province_code;
        public String create_time;

        public Wechat() {
        }

        @Override
        public String toString() {
            // The wechat_ fields are chained in declaration order directly after company_name.
            StringBuilder builder = TextHelper.newBuilder("CompanyWechatModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", wechat_name='");
            TextHelper.appendStringCharString(builder, this.wechat_name, '\'', ", wechat_id='");
            TextHelper.appendStringCharString(builder, this.wechat_id, '\'', ", wechat_intruduction='");
            TextHelper.appendStringCharString(builder, this.wechat_intruduction, '\'', ", wechat_logo='");
            TextHelper.appendStringCharString(builder, this.wechat_logo, '\'', ", province='");
            // Here the String province comes before the int, so this call carries the unquoted
            // province_code label, and the next line reopens the quote for create_time.
            TextHelper.appendStringCharString(builder, this.province, '\'', ", province_code=");
            builder = builder.append(this.province_code).append(", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }

    /**
     * Record with nine fields. logo and weibo_link are stored as plain Strings, and no format
     * check is applied.
     */
    public static class Weibo implements Serializable {
        public int id;
        public String company_name;
        public String logo;
        public String nickname;
        public String brief;
        public String weibo_link;
        public String province;
        public int province_code;
        public String create_time;

        public Weibo() {
        }

        @Override
        public String toString() {
            // The chain runs logo, nickname, brief and weibo_link in declaration order, then
            // province, province_code and create_time, matching the layout of Wechat.
            StringBuilder builder = TextHelper.newBuilder("CompanyWeiboModel{id=");
            builder.append(this.id);
            builder.append(", company_name='");
            TextHelper.appendStringCharString(builder, this.company_name, '\'', ", logo='");
            TextHelper.appendStringCharString(builder, this.logo, '\'', ", nickname='");
            TextHelper.appendStringCharString(builder, this.nickname, '\'', ", brief='");
            TextHelper.appendStringCharString(builder, this.brief, '\'', ", weibo_link='");
            TextHelper.appendStringCharString(builder, this.weibo_link, '\'', ", province='");
            TextHelper.appendStringCharString(builder, this.province, '\'', ", province_code=");
            // With province_code 0, the default, this appends 0, create_time=' so an unset code
            // prints as a bare zero before the quoted create_time.
            builder = builder.append(this.province_code).append(", create_time='");
            return TextHelper.appendCharsAndGet(builder, this.create_time, '\'', '}');
        }
    }
}
