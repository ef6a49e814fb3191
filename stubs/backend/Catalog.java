/*
 * Part of the stand-in for the app's backend, which cannot be had (see BackendServer): the api.example data
 * paths (app config, phone numbers, map places, recruitment, supply and demand, company directories, company
 * records, exports, the anti-blocking dial service, VIP info and coupons) and the cms/pages web pages.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Raw;
import static backend.BackendServer.Req;
import static backend.BackendServer.distinct;
import static backend.BackendServer.newestFirst;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.select;
import static backend.BackendServer.slice;

final class Catalog {
    /** The company-record sections: path /huoyancha/search<X>List, record kind = X in snake case or as named. */
    static final String[] SECTIONS = {"ProductCopyright", "MoveablePledge", "OperationAbnormal", "DistrustPerson",
            "ExecutePerson", "LimitHighPay", "SoftwareCopyright", "Weibo", "TaxIllegal", "App", "Penalty", "StockPledge",
            "CourtNotice", "CourtOpenNotice", "Wechat", "CopyrightPledge", "License", "Patent", "Brand", "Auction", "Icp",
            "IllegalPay:illegal", "StockFreeze", "SetCaseInfo", "Financem:finance"};
    static final String[] DETAILS = {"ProductCopyright", "DistrustPerson", "ExecutePerson", "LimitHighPay",
            "SoftwareCopyright", "Patent", "Brand"};
    /** The 有/无 filters of the company search: FilterParamsDO field and its name. */
    static final String[] HAVE = {"brand:商标", "patent:专利", "websiteRecords:网站备案", "software_copyright:软件著作权",
            "productionCopyright:作品著作权", "app:APP", "web:官网", "microblog:微博", "wXOfficialAccounts:微信公众号"};
    static final String COMPANY_COLUMNS = "company_name:企业名称,legal_person:法定代表人,open_status:经营状态,"
            + "reg_money:注册资本(万),telephone:电话,planephone:手机,email:邮箱,reg_address:注册地址,scrope:经营范围";

    /** A 320x240 PNG in one colour. */
    static byte[] picture(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(320, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics graphics = image.getGraphics();
        graphics.setColor(new java.awt.Color(rgb));
        graphics.fillRect(0, 0, 320, 240);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Serves a picture under /files/ for a photo url of the data (the file name is the url's last part). */
    static void servePhoto(BackendServer s, String url) {
        s.files.put(url.substring(url.lastIndexOf('/') + 1), picture(url.hashCode()));
    }

    static void register(BackendServer s) {
        JSONObject db = s.db;
        s.on("/basetuoke/fetchAppConfig", r -> Collections.singletonList(
                obj("config_key", "appConfig", "config_value", db.getJSONObject("config").toJSONString())));
        s.on("/basetuoke/fetchMobilePhoneCitys", r -> db.get("mobileCitys"));
        s.on("/basetuoke/fecthGaodeType", r -> db.get("gaodeTypes"));
        s.on("/basetuoke/feachGaodeCity", r -> db.get("gaodeCitys"));
        s.on("/handkeyuan/featchGongxuTypes", r -> db.get("gongxuTypes"));
        s.on("/handkeyuan/fetchUserVipPrice", r -> db.get("vipPrice"));

        // phone numbers: every number of the matching segments ("号段": begin + middle + 4 digits)
        String[] segment = {"province_code=province_code", "city_code=city_code", "corp=corp"};
        s.on("/basetuoke/fetchMobilePhoneBegin", r -> obj("mobileBegins", distinct(select(s.rows("segments"), r, segment), "begin")));
        s.on("/basetuoke/fetchMobilePhoneMiddle", r -> obj("mobileMiddles",
                distinct(select(select(s.rows("segments"), r, segment), r, "mobile_start=begin"), "middle")));
        s.on("/basetuoke/mobileSearchNew", r -> {
            List<JSONObject> numbers = numbers(s, r);
            int size = db.getIntValue("mobilePageSize"), index = r.num("page_index", 0);
            return obj("page_index", index, "page_size", size, "total_size", numbers.size(), "list", slice(numbers, index, size));
        });
        s.on("/basetuoke/exportMobilePhoneExcel", r -> s.export(r, BackendServer.describe("手机号码导出", r,
                "mobileBegin=", "mobileMiddle=", "mobileEnd=", "mobileContains="), numbers(s, r), "name:归属,telephone:手机号码"));
        s.on("/yuntuoke/phoneLocal", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail(400, "手机号码格式不正确");
            }
            for (JSONObject seg : s.rows("segments")) {
                if (phone.startsWith(seg.getString("begin") + seg.getString("middle"))) {
                    return obj("local", String.join(" ", place(s, seg.getString("city_code"))),
                            "yys", db.getJSONObject("corps").getString(seg.getString("corp")));
                }
            }
            throw new Fail(404, "未查询到该号码的归属地");
        });

        // map places
        String[] place = {"keywords~name|type|address", "types^typecode|type"};
        s.on("/xunjituoke/surroundingSeach", r -> {
            String at = r.need("location");
            if (!at.matches("-?[\\d.]+,-?[\\d.]+")) {
                throw new Fail(400, "location格式不正确，应为\"经度,纬度\"");
            }
            int radius = r.num("radius", 5000);
            List<JSONObject> hits = new ArrayList<>();
            for (JSONObject poi : select(s.rows("pois"), r, place)) {
                long distance = Math.round(distance(at, poi.getString("location")));
                if (distance <= radius) {
                    JSONObject hit = poi.clone();
                    hit.put("distance", distance);
                    hits.add(hit);
                }
            }
            hits.sort(Comparator.comparingLong(hit -> hit.getLongValue("distance")));
            return obj("count", hits.size(), "pois", slice(hits, r.num("page", 0), r.num("offset", 25))).toJSONString();
        });
        s.on("/basetuoke/seachMap", r -> {
            List<JSONObject> hits = select(select(s.rows("pois"), r, place), r, "city^adcode|cityname|pname");
            int index = r.num("page", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject poi : slice(hits, index, s.pageSize())) {
                JSONObject row = poi.clone();
                StringBuilder urls = new StringBuilder();
                for (Object photo : poi.getJSONArray("photos")) {
                    urls.append(((JSONObject) photo).getString("url")).append(';');
                }
                row.put("urls", urls.toString());
                list.add(row);
            }
            return obj("count", hits.size(), "page", index, "pageSize", s.pageSize(), "list", list);
        });
        // place photos (the real ones lie on the map provider's servers): a picture for each photo url, under /files/
        for (JSONObject poi : s.rows("pois")) {
            for (Object photo : poi.getJSONArray("photos")) {
                servePhoto(s, ((JSONObject) photo).getString("url"));
            }
        }
        s.paged("/handkeyuan/searchMapTrace", "pois", "pageNumber", "pname~pname", "cityname~cityname", "adname~adname",
                "name~name", "type^typecode|type");

        // recruitment, supply and demand, company directories
        String[] zhaopin = {"city=city", "work~work", "recruiter_com~recruiter_com"};
        s.paged("/handkeyuan/fetchCompanyRecruitments", "zhaopin", "page_index", zhaopin);
        s.exporting("/handkeyuan/excelCompanyRecruitments", "招聘信息导出", "zhaopin",
                "recruiter_com:公司,work:职位,money:薪资,city:城市,area:区域,phone:电话", zhaopin);
        s.on("/handkeyuan/fetchCompanyRecruitmentCitys", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JSONObject job : s.rows("zhaopin")) {
                counts.merge(job.getString("city"), 1, Integer::sum);
            }
            List<JSONObject> out = new ArrayList<>();
            counts.forEach((city, count) -> out.add(obj("city", city, "count", count)));
            return out;
        });
        s.paged("/handkeyuan/fetchGongxu", "gongxu", "page_index", "type=type");
        // supply photos, under /files/ as the place photos
        for (JSONObject row : s.rows("gongxu")) {
            if (!row.getString("image").isEmpty()) {
                servePhoto(s, row.getString("image"));
            }
        }
        String[] alibaba = {"keyword~company|member|address", "only_phone?mobilephone"};
        s.paged("/handkeyuan/fetchAlibaba", "alibaba", "page_index", alibaba);
        s.exporting("/handkeyuan/exportExcelCompanyAlibaba", "1688企业导出", "alibaba",
                "company:公司,member:联系人,mobilephone:手机,phone:电话,address:地址", alibaba);
        String[] aicaigou = {"keyword~company|person|addr", "only_phone?phone"};
        s.paged("/handkeyuan/fetchAicaigou", "aicaigou", "page_index", aicaigou);
        s.exporting("/handkeyuan/exportExcelCompanyAicaigou", "爱采购企业导出", "aicaigou",
                "company:公司,person:联系人,phone:手机,tel:电话,email:邮箱,addr:地址", aicaigou);

        // companies searched by a FilterParamJsonDO, their details and record sections
        for (String path : new String[]{"/basetuoke/searchCompanyGongshang", "/basetuoke/searchCompanyGongshangES",
                "/handkeyuan/searchCompanyTrace"}) {
            s.on(path, r -> s.page(companies(s, r), r.num("page_index", 0)));
        }
        for (String path : new String[]{"/basetuoke/exportCompanyGongshangExcel", "/basetuoke/exportCompanyGongshangESExcel"}) {
            s.on(path, r -> s.export(r, "工商企业导出", companies(s, r), COMPANY_COLUMNS));
        }
        s.on("/handkeyuan/exportExcelOfCompanySearchTraceLimit", r -> {
            s.user(r);
            return new Raw(200, "application/vnd.ms-excel", BackendServer.xls(companies(s, r), COMPANY_COLUMNS));
        });
        s.on("/basetuoke/fetchConpanySearchParam", r -> {
            JSONObject out = db.getJSONObject("companySearchParam").clone();
            out.putAll(obj("listCompanyType", options(s, "company_type"), "listOpenStatus", options(s, "open_status"),
                    "financeInformationList", options(records(s, "finance"), "finance_round", "name"),
                    "licenseList", options(records(s, "license"), "license_name", "name")));
            for (String have : HAVE) {
                out.put(have.split(":")[0], obj("name", have.split(":")[1], "listHave", JSON.parseArray(out.getString("listHave"))));
            }
            List<JSONObject> provinces = new ArrayList<>();
            for (JSONObject province : s.rows("gaodeCitys")) {
                List<JSONObject> cities = new ArrayList<>();
                for (Object c : province.getJSONArray("list")) {
                    List<JSONObject> counties = new ArrayList<>();
                    for (Object county : ((JSONObject) c).getJSONArray("list")) {
                        if (((JSONObject) county).getString("adcode").length() == 6) {
                            counties.add(obj("county", ((JSONObject) county).get("name"), "county_code", ((JSONObject) county).get("adcode")));
                        }
                    }
                    cities.add(obj("city", ((JSONObject) c).get("name"), "city_code", ((JSONObject) c).get("adcode"), "listCounty", counties));
                }
                provinces.add(obj("province", province.get("name"), "province_code", province.get("adcode"), "listCity", cities));
            }
            out.put("listCity", provinces);
            return out;
        });
        s.on("/basetuoke/searchCompanyDetail", r -> {
            List<JSONObject> found = select(s.rows("companies"), r, "company_name=company_name", "province_code=province_code");
            String name = r.need("company_name");
            if (found.isEmpty()) {
                throw new Fail(404, "未找到该企业的工商信息");
            }
            JSONObject company = found.get(0).clone();
            for (String section : SECTIONS) {
                String kind = kind(section);
                List<JSONObject> records = select(records(s, kind), r, "company_name=company_name");
                company.put(kind, kind.equals("finance") ? join(records, "finance_round")
                        : kind.equals("license") ? join(records, "license_name") : String.valueOf(records.size()));
            }
            return company;
        });
        for (String section : SECTIONS) {
            String kind = kind(section);
            s.on("/huoyancha/search" + section.split(":")[0] + "List", r -> {
                r.need("company_name");
                return s.page(select(records(s, kind), r, "company_name=company_name", "province_code=province_code"),
                        r.num("page_index", 0));
            });
        }
        for (String section : DETAILS) {
            String kind = kind(section);
            s.on("/huoyancha/search" + section + "Details", r -> {
                if (r.params.isEmpty()) {
                    throw new Fail(400, "缺少查询参数");
                }
                List<JSONObject> found = records(s, kind);
                for (String param : r.params.keySet()) {
                    found = select(found, r, param + "=" + snake(param));
                }
                if (found.isEmpty()) {
                    throw new Fail(404, "未找到相关信息");
                }
                return found.get(0);
            });
        }

        // exports kept for the user, and uploaded files
        s.on("/basetuoke/fetchExportRecord", r -> {
            s.user(r);
            return newestFirst(select(s.rows("exports"), r, "user_id=user_id"));
        });
        s.on("/basetuoke/uploadExportExcel", r -> {
            byte[] file = r.files.get("file");
            if (file == null) {
                throw new Fail(400, "缺少上传的文件");
            }
            String name = r.fileNames.get("file");
            return s.record(r, r.get("describe") != null ? r.get("describe") : name, r.num("export_num", 0),
                    name.contains(".") ? name.substring(name.lastIndexOf('.')) : "", file);
        });

        // anti-blocking calls: accounts, middle-number binds, numbers sent from the web console
        s.on("/yuntuoke/ffhUserInfo", r -> ffhUser(s, r.need("username")));
        s.on("/yuntuoke/ffhBind", r -> {
            JSONObject user = ffhUser(s, r.need("username"));
            String callee = r.need("callee");
            if (user.getIntValue("admin_lock") == 1) {
                throw new Fail(403, "账号已被锁定，请联系管理员");
            }
            if (user.getString("expire_date").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
                throw new Fail(403, "账号已过期，请续费后使用");
            }
            List<JSONObject> binds = s.rows("binds");
            for (JSONObject bind : binds) {
                if (bind.getString("username").equals(user.getString("username"))
                        && System.currentTimeMillis() - bind.getLongValue("time") < 15000) {
                    throw new Fail(500, "拨打失败，运营商返回： 号码已绑定过");
                }
            }
            JSONObject numbers = db.getJSONObject("ffhNumbers");
            JSONArray pool = numbers.getJSONArray("pool");
            JSONObject bind = obj("bind_id", "B" + s.nextId(), "success", true, "tel_x", pool.getString(binds.size() % pool.size()),
                    "provider", numbers.getString("provider"), "caller", user.getString("mobile_phone"), "tel_b", callee,
                    "call_mode", 1, "username", user.getString("username"), "time", System.currentTimeMillis());
            binds.add(bind);
            return bind;
        });
        s.on("/yuntuoke/ffhUnBind", r -> {
            List<JSONObject> found = select(s.rows("binds"), r, "bind_id=bind_id", "provider=provider");
            r.need("bind_id");
            if (found.isEmpty()) {
                throw new Fail(404, "绑定关系不存在");
            }
            s.rows("binds").removeAll(found);
            return obj("bind_id", r.get("bind_id"), "success", true);
        });
        s.on("/yuntuoke/webDial", r -> {
            ffhUser(s, r.need("account"));
            JSONObject dial = obj("id", s.nextId(), "account", r.need("account"), "phone", r.need("phone"), "create_time", now());
            s.rows("webDials").add(dial);
            return dial;
        });
        s.on("/yuntuoke/fetchFfhWebDial", r -> {
            r.need("account");
            List<JSONObject> dials = newestFirst(select(s.rows("webDials"), r, "account=account"));
            if (dials.isEmpty()) {
                throw new Fail(404, "暂无网页拨号任务");
            }
            return dials.get(0);
        });

        // VIP info and coupons (neither makes anyone VIP)
        s.on("/handkeyuan/fetchUserVipInfo", r -> {
            r.need("user_id");
            List<JSONObject> vips = select(s.rows("vips"), r, "user_id=user_id");
            vips.removeIf(vip -> vip.getIntValue("delete") == 1);
            return vips.isEmpty() ? null : vips.get(0);
        });
        s.on("/handkeyuan/useCoupon", r -> {
            r.need("code");
            List<JSONObject> coupons = select(s.rows("coupons"), r, "code=code");
            if (coupons.isEmpty()) {
                throw new Fail(404, "优惠券不存在");
            }
            JSONObject coupon = coupons.get(0);
            if (coupon.getString("expire_date").compareTo(now()) < 0) {
                throw new Fail(400, "优惠券已过期");
            }
            return obj("code", coupon.getString("code"), "money", coupon.getDoubleValue("money"));
        });

        s.on("/index.php/home/index/page.html", r -> {
            JSONObject page = db.getJSONObject("pages").getJSONObject(r.get("id") == null ? "" : r.get("id"));
            String html = page == null ? html("页面不存在", "您访问的页面不存在。") : html(page.getString("title"), page.getString("body"));
            return new Raw(page == null ? 404 : 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    static List<JSONObject> numbers(BackendServer s, Req r) {
        r.need("city_code");
        String end = r.get("mobileEnd"), contains = r.get("mobileContains");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject seg : select(s.rows("segments"), r, "province_code=province_code", "city_code=city_code",
                "crop=corp", "mobileBegin=begin", "mobileMiddle=middle")) {
            String prefix = seg.getString("begin") + seg.getString("middle");
            String owner = place(s, seg.getString("city_code"))[1] + s.db.getJSONObject("corps").getString(seg.getString("corp"));
            for (int i = 10000; i < 20000; i++) {
                String telephone = prefix + String.valueOf(i).substring(1);
                if ((end == null || telephone.endsWith(end)) && (contains == null || containsAny(telephone, contains))) {
                    out.add(obj("name", owner, "telephone", telephone));
                }
            }
        }
        return out;
    }

    /** Whether the number holds one of the patterns (the pretty-number screen joins them with ";"). */
    static boolean containsAny(String telephone, String patterns) {
        for (String pattern : patterns.split(";")) {
            if (!pattern.trim().isEmpty() && telephone.contains(pattern.trim())) {
                return true;
            }
        }
        return false;
    }

    /** {province, city} of a phone-number city code. */
    static String[] place(BackendServer s, String cityCode) {
        for (JSONObject province : s.rows("mobileCitys")) {
            for (Object city : province.getJSONArray("listCity")) {
                if (((JSONObject) city).getString("city_code").equals(cityCode)) {
                    return new String[]{province.getString("province"), ((JSONObject) city).getString("city")};
                }
            }
        }
        return new String[]{"", ""};
    }

    /** Metres between two "lng,lat" points. */
    static double distance(String from, String to) {
        String[] a = from.split(","), b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[1])), lat2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The companies matching search_param (a FilterParamJsonDO): place, names, keywords, type, status, capital. */
    static List<JSONObject> companies(BackendServer s, Req r) {
        JSONObject param;
        try {
            param = r.get("search_param") == null ? new JSONObject() : JSON.parseObject(r.get("search_param"));
        } catch (JSONException e) {
            throw new Fail(400, "search_param格式不正确");
        }
        Req query = new Req(r.path, r.base);
        JSONObject city = param.getJSONObject("city");
        for (String key : new String[]{"province_code", "city_code"}) {
            if (city != null && city.getString(key) != null) {
                query.params.put(key, city.getString(key));
            }
        }
        for (String key : new String[]{"company_name", "company_keyword", "company_type", "open_status"}) {
            JSONObject list = param.getJSONObject(key);
            if (list != null && list.getJSONArray("list") != null) {
                query.params.put(key, String.join("|", list.getJSONArray("list").toJavaList(String.class)));
            }
        }
        // keywords look into the business scope only when company_scope is sent (同时搜索经营范围)
        String scope = param.getJSONObject("company_scope") == null ? "" : "|scrope";
        List<JSONObject> out = select(s.rows("companies"), query, "province_code^province_code", "city_code^city_code",
                "company_name~company_name", "company_keyword~company_name|industry" + scope, "company_type=company_type",
                "open_status=open_status");
        for (String money : new String[]{"reg_money", "real_money"}) {
            JSONObject rmb = param.getJSONObject(money) == null ? null : param.getJSONObject(money).getJSONObject("rmb");
            if (rmb != null) {
                // a preset's value reads "low-high" (high may be empty); typed bounds come as start and end
                String[] preset = (rmb.getString("value") == null ? "-" : rmb.getString("value")).split("-", -1);
                double low = rmb.get("start") != null ? rmb.getDoubleValue("start") : preset[0].isEmpty() ? 0 : Double.parseDouble(preset[0]);
                double high = rmb.get("end") != null ? rmb.getDoubleValue("end") : preset[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(preset[1]);
                out.removeIf(company -> company.getDoubleValue(money) < low || company.getDoubleValue(money) > high);
            }
        }
        JSONObject open = param.getJSONObject("open_date") == null ? new JSONObject() : param.getJSONObject("open_date");
        String from = open.getJSONObject("start_date") == null ? "" : open.getJSONObject("start_date").getString("value");
        String to = open.getJSONObject("end_date") == null ? "9" : open.getJSONObject("end_date").getString("value");
        out.removeIf(company -> company.getString("start_date").compareTo(from) < 0 || company.getString("start_date").compareTo(to) > 0);
        JSONObject contact = param.getJSONObject("contact");
        for (String field : contact == null || contact.getJSONArray("list") == null ? new ArrayList<String>()
                : contact.getJSONArray("list").toJavaList(String.class)) {
            out.removeIf(company -> company.getString(field) == null || company.getString(field).isEmpty());
        }
        // 有/无 a kind of record ("1"/"0"); finance rounds and licences by name
        for (String key : new String[]{"brand", "patent", "icp", "software_copyright", "product_copyright", "app", "weibo",
                "wechat", "finance:finance_round", "license:license_name"}) {
            String kind = key.split(":")[0];
            JSONObject have = param.getJSONObject(kind);
            List<String> names = have == null || have.getJSONArray("list") == null ? null : have.getJSONArray("list").toJavaList(String.class);
            if (have != null && (names == null ? have.getString("value") != null : !names.isEmpty())) {
                out.removeIf(company -> {
                    long n = records(s, kind).stream().filter(record -> record.getString("company_name").equals(company.getString("company_name"))
                            && (names == null || names.contains(record.getString(key.split(":")[1])))).count();
                    return names != null ? n == 0 : (n > 0) != "1".equals(have.getString("value"));
                });
            }
        }
        return out;
    }

    static List<JSONObject> options(BackendServer s, String field) {
        return options(s.rows("companies"), field, field);
    }

    static List<JSONObject> options(List<JSONObject> rows, String field, String as) {
        List<JSONObject> out = new ArrayList<>();
        for (String value : distinct(rows, field)) {
            out.add(obj("id", out.size() + 1, as, value));
        }
        return out;
    }

    static List<JSONObject> records(BackendServer s, String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject record : s.rows("records")) {
            if (kind.equals(record.getString("kind"))) {
                out.add(record);
            }
        }
        return out;
    }

    static String kind(String section) {
        return section.contains(":") ? section.split(":")[1] : snake(section);
    }

    /** "verdictCaseNumber" and "reg_No" become "verdict_case_number" and "reg_no". */
    static String snake(String name) {
        StringBuilder out = new StringBuilder();
        for (char c : name.toCharArray()) {
            if (Character.isUpperCase(c) && out.length() > 0 && out.charAt(out.length() - 1) != '_') {
                out.append('_');
            }
            out.append(Character.toLowerCase(c));
        }
        return out.toString();
    }

    static String join(List<JSONObject> rows, String field) {
        return String.join("|", distinct(rows, field));
    }

    static JSONObject ffhUser(BackendServer s, String username) {
        for (JSONObject user : s.rows("ffhUsers")) {
            if (user.getString("username").equals(username)) {
                return user;
            }
        }
        throw new Fail(404, "防封号账号不存在");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + body + "</p></body></html>";
    }
}
