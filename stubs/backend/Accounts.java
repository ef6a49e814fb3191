/*
 * Part of the stand-in for the app's backend, which cannot be had (see BackendServer): the user service
 * (sign-in, registration, security question, profile, account removal), feedback with replies, invite codes,
 * cash-out and the payment-info paths. Users are kept with their passwords, questions and tokens as given; a
 * new sign-in gives a new token, so an older session sees another token ("logged in elsewhere"). Payment
 * orders are kept and stay unpaid: nothing here makes anyone VIP. Also WeChat's OAuth API (api.weixin.qq.com),
 * which the WeChat stand-in's login reaches.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

import static backend.BackendServer.Fail;
import static backend.BackendServer.Req;
import static backend.BackendServer.newestFirst;
import static backend.BackendServer.now;
import static backend.BackendServer.obj;
import static backend.BackendServer.select;

final class Accounts {
    static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        JSONObject invite = s.db.getJSONObject("invite");
        Map<String, String> smsCodes = s.smsCodes, wxTokens = new HashMap<>();

        s.on("/user/fetchQuestionList", r -> s.rows("questions"));
        s.on("/user/sendSMS", r -> {
            String phone = phone(r), code = String.valueOf(100000 + RANDOM.nextInt(900000));
            smsCodes.put(phone, code);
            System.out.println("[backend] 短信验证码 " + phone + ": " + code);
            return null;
        });
        // WeChat's OAuth API, for the WeChat stand-in (one WeChat account, the "wechat" entry): an auth code
        // buys an access token, the token reads the account's profile; errors in WeChat's own form
        s.on("/sns/oauth2/access_token", r -> {
            JSONObject account = s.db.getJSONObject("wechat");
            if (r.get("appid") == null || r.get("code") == null) {
                return wx(obj("errcode", 40029, "errmsg", "invalid code"));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            wxTokens.put(token, account.getString("openid"));
            return wx(obj("access_token", token, "expires_in", 7200, "refresh_token", token + "r",
                    "openid", account.getString("openid"), "scope", "snsapi_userinfo", "unionid", account.getString("unionid")));
        });
        s.on("/sns/userinfo", r -> r.get("openid") != null && r.get("openid").equals(wxTokens.get(r.get("access_token")))
                ? wx(s.db.getJSONObject("wechat")) : wx(obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid")));
        s.on("/user/login", r -> {
            JSONObject user = registered(s, phone(r));
            if (!r.need("password").equals(user.getString("password"))) {
                throw new Fail(401, "密码错误");
            }
            return signIn(user, r);
        });
        s.on("/user/loginSms", r -> {
            String phone = phone(r);
            if (!r.need("sms_code").equals(smsCodes.remove(phone))) {
                throw new Fail(401, "验证码错误或已失效");
            }
            JSONObject user = byField(s, "phone", phone);
            return signIn(user != null ? user : newUser(s, r, "sms"), r);
        });
        s.on("/user/loginByWx", r -> {
            JSONObject user = byField(s, "wxunionid", r.need("wxunionid"));
            return signIn(user != null ? user : newUser(s, r, "wx"), r);
        });
        s.on("/user/loginByOneKey", r -> {
            r.need("phone_token");
            throw new Fail(500, "一键登录校验失败：无法连接运营商认证服务，请使用其他方式登录");
        });
        s.on("/user/register", r -> {
            if (byField(s, "phone", phone(r)) != null) {
                throw new Fail(409, "该手机号已注册，请直接登录");
            }
            r.need("password");
            JSONObject user = newUser(s, r, "phone");
            user.put("userQaDO", qa(r));
            return signIn(user, r);
        });
        s.on("/user/checkPhoneAndPass", r -> obj("exist", weak(r.need("password"), phone(r))));
        s.on("/user/checkPhoneAndNickname", r -> {
            JSONObject user = byField(s, "phone", phone(r));
            return obj("exist", user != null && r.need("nickname").equals(user.getString("nickname")));
        });
        s.on("/user/checkQa", r -> obj("success", answered(s, r)));
        s.on("/user/resetPassByQa", r -> {
            String password = r.need("password");
            boolean success = answered(s, r);
            if (success) {
                byField(s, "phone", phone(r)).put("password", password);
            }
            return obj("success", success);
        });
        s.on("/user/fetchUserInfo", s::user);
        s.on("/user/modUserQa", r -> {
            JSONObject user = s.user(r);
            user.put("userQaDO", qa(r));
            return user;
        });
        s.on("/user/modUserInfo", r -> {
            JSONObject user = s.user(r);
            String field = r.need("mod_type");
            if (!Arrays.asList("nickname", "address", "sex", "wechat", "headimg").contains(field)) {
                throw new Fail(400, "不支持修改该项：" + field);
            }
            user.put(field, field.equals("sex") ? (Object) r.num("mod_value", 1) : r.need("mod_value"));
            return user;
        });
        s.on("/user/delAccount", r -> {
            JSONObject user = s.user(r);
            boolean byWx = "wx".equals(user.getString("login_type"));
            String proof = byWx ? user.getString("wxunionid") : user.getString("password");
            if (proof != null && !proof.equals(r.get(byWx ? "wxunionid" : "password"))) {
                throw new Fail(401, "账号验证失败，无法注销");
            }
            s.rows("users").remove(user);
            return null;
        });

        // invite codes and the invite award
        s.on("/user/writeInviteCode", r -> {
            JSONObject user = s.user(r), mine = user.getJSONObject("userInviteDO");
            String code = r.need("use_invite_code");
            if (mine.get("use_invite_code") != null) {
                throw new Fail(400, "您已经填写过邀请码");
            }
            JSONObject inviter = null;
            for (JSONObject other : s.rows("users")) {
                inviter = code.equals(other.getJSONObject("userInviteDO").getString("invite_code")) ? other : inviter;
            }
            if (inviter == null) {
                throw new Fail(404, "邀请码不存在");
            }
            if (inviter == user) {
                throw new Fail(400, "不能填写自己的邀请码");
            }
            mine.put("use_invite_code", Integer.valueOf(code));
            mine.put("add_award", invite.getDoubleValue("invitee_award"));
            mine.put("award", mine.getDoubleValue("award") + invite.getDoubleValue("invitee_award"));
            JSONObject theirs = inviter.getJSONObject("userInviteDO");
            theirs.put("award", theirs.getDoubleValue("award") + invite.getDoubleValue("inviter_award"));
            return user;
        });
        s.on("/user/fetchInviteUsers", r -> {
            String code = s.user(r).getJSONObject("userInviteDO").getString("invite_code");
            return s.rows("users").stream()
                    .filter(u -> code.equals(u.getJSONObject("userInviteDO").getString("use_invite_code")))
                    .map(u -> obj("id", u.getIntValue("id"), "nickname", u.getString("nickname"),
                            "phone", u.getString("phone") == null ? null : u.getString("phone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"),
                            "headimg", u.getString("headimg"), "create_time", u.getString("create_time")))
                    .collect(Collectors.toList());
        });
        s.on("/user/inviteAwardCashApply", r -> {
            JSONObject user = s.user(r), mine = user.getJSONObject("userInviteDO");
            double award = mine.getDoubleValue("award"), limit = invite.getDoubleValue("cash_limit");
            if (award < limit) {
                throw new Fail(400, "奖励金不足" + (int) limit + "元，暂时不能提现");
            }
            cashRecord(s, user, 0, (int) award);
            mine.put("award", 0);
            return user;
        });

        // gold coins to cash
        s.on("/user/fetchCashConfig", r -> {
            s.user(r);
            return s.db.get("cashConfig");
        });
        s.on("/user/cashWithdraw", r -> {
            JSONObject user = s.user(r), config = s.db.getJSONObject("cashConfig"), wallet = user.getJSONObject("userGoldDO");
            int cash = r.num("cash", 0), gold = r.num("goldcoin", 0);
            if (!config.getBooleanValue("open")) {
                throw new Fail(400, "提现功能暂未开放");
            }
            if (config.getJSONArray("list").stream().noneMatch(o -> ((JSONObject) o).getIntValue("cash") == cash
                    && ((JSONObject) o).getIntValue("goldcoin") == gold)) {
                throw new Fail(400, "提现金额不正确");
            }
            if (wallet.getIntValue("gold") < gold) {
                throw new Fail(400, "金币不足，无法提现");
            }
            wallet.put("gold", wallet.getIntValue("gold") - gold);
            cashRecord(s, user, gold, cash);
            return user;
        });
        s.on("/user/fetchCashRecord", r -> {
            s.user(r);
            return newestFirst(select(s.rows("cashRecords"), r, "user_id=user_id"));
        });

        // feedback; replies come from the service desk (/admin/replyFeedback)
        s.on("/user/feedback", r -> {
            JSONObject user = s.user(r);
            s.rows("feedback").add(obj("id", s.nextId(), "user_id", user.getIntValue("id"), "nickname", r.get("nickname"),
                    "feedback", r.need("feedback"), "app_name", r.get("app_name"), "app_package", r.get("app_package"),
                    "create_time", now(), "reply_status", 0));
            return null;
        });
        s.on("/user/featchUserAllFeedback", r -> {
            s.user(r);
            return newestFirst(select(s.rows("feedback"), r, "user_id=user_id"));
        });
        s.on("/user/featchUserUnreadFeedback", r -> {
            s.user(r);
            return (int) select(s.rows("feedback"), r, "user_id=user_id").stream()
                    .filter(f -> f.getIntValue("reply_status") == 1).count();
        });
        s.on("/user/updateFeedbackStatus", r -> {
            s.user(r);
            for (JSONObject f : select(s.rows("feedback"), r, "user_id=user_id")) {
                f.put("reply_status", f.getIntValue("reply_status") == 1 ? 2 : f.getIntValue("reply_status"));
            }
            return null;
        });
        s.on("/admin/replyFeedback", r -> {
            r.need("id");
            List<JSONObject> found = select(s.rows("feedback"), r, "id=id");
            if (found.isEmpty()) {
                throw new Fail(404, "反馈不存在");
            }
            found.get(0).put("reply", r.need("reply"));
            found.get(0).put("reply_status", 1);
            found.get(0).put("reply_time", now());
            return found.get(0);
        });

        // payment info: the order is kept, unpaid
        s.on("/user_payment/fetchWXPaymentInfo", r -> {
            JSONObject order = order(s, r, "wx"), pay = s.db.getJSONObject("payment");
            JSONObject info = obj("appId", pay.getString("wx_app_id"), "mchId", pay.getString("wx_mch_id"),
                    "prepayId", "wx" + order.getString("out_trade_no"), "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                    "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "tradeType", "APP");
            String signed = info.entrySet().stream().sorted(Map.Entry.comparingByKey())
                    .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
            info.put("sign", String.format("%032X", new BigInteger(1,
                    MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8)))));
            return info;
        });
        s.on("/user_payment/fetchAliPaymentInfo", r -> {
            JSONObject order = order(s, r, "alipay");
            String content = obj("out_trade_no", order.getString("out_trade_no"), "subject", order.getString("desc"),
                    "product_code", "QUICK_MSECURITY_PAY").toJSONString();
            return "app_id=" + s.db.getJSONObject("payment").getString("ali_app_id") + "&biz_content="
                    + URLEncoder.encode(content, "UTF-8") + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + URLEncoder.encode(now(), "UTF-8") + "&version=1.0";
        });
    }

    static BackendServer.Raw wx(JSONObject body) {
        return new BackendServer.Raw(200, BackendServer.JSON_TYPE, body.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    static String phone(Req r) {
        String phone = r.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式不正确");
        }
        return phone;
    }

    static JSONObject byField(BackendServer s, String field, String value) {
        for (JSONObject user : s.rows("users")) {
            if (value.equals(user.getString(field))) {
                return user;
            }
        }
        return null;
    }

    static JSONObject registered(BackendServer s, String phone) {
        JSONObject user = byField(s, "phone", phone);
        if (user == null) {
            throw new Fail(404, "该手机号尚未注册");
        }
        return user;
    }

    /** The security answer matches the one kept for the phone's user. */
    static boolean answered(BackendServer s, Req r) {
        JSONObject qa = registered(s, phone(r)).getJSONObject("userQaDO");
        return qa != null && r.need("answer").equals(qa.getString("answer"))
                && r.need("question_id").equals(qa.getString("question_id"));
    }

    static JSONObject qa(Req r) {
        return obj("question_id", r.need("question_id"), "question", r.need("question"), "answer", r.need("answer"));
    }

    /** All one character, a run like 123456 / 654321, or the phone's own last digits. */
    static boolean weak(String password, String phone) {
        boolean same = true, up = true, down = true;
        for (int i = 1; i < password.length(); i++) {
            int step = password.charAt(i) - password.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return same || up || down || phone.endsWith(password);
    }

    static JSONObject signIn(JSONObject user, Req r) {
        user.put("userTokenDO", obj("token", UUID.randomUUID().toString()));
        for (String key : new String[]{"app_package", "channel", "device_info"}) {
            if (r.get(key) != null) {
                user.put(key, r.get(key));
            }
        }
        return user;
    }

    static JSONObject newUser(BackendServer s, Req r, String loginType) {
        int id = s.nextId(), code;
        do {
            code = 100000 + RANDOM.nextInt(900000);
        } while (byCode(s, code));
        String phone = r.get("phone");
        JSONObject user = obj("id", id, "nickname", r.get("nickname") != null ? r.get("nickname")
                        : "用户" + (phone != null ? phone.substring(7) : id), "phone", phone, "password", r.get("password"),
                "wxunionid", r.get("wxunionid"), "login_type", loginType, "sex", r.num("sex", 1), "address", r.get("address"),
                "headimg", r.get("headimg"), "app_name", r.get("app_name"), "create_time", now(), "vip", 0,
                "userInviteDO", obj("id", id, "user_id", id, "invite_code", code,
                        "award", s.db.getJSONObject("invite").getDoubleValue("award"), "add_award", 0, "create_time", now()),
                "userGoldDO", obj("id", id, "user_id", id, "gold", 0,
                        "gold_rate", s.db.getJSONObject("cashConfig").getIntValue("rate"), "create_time", now()));
        s.rows("users").add(user);
        return user;
    }

    static boolean byCode(BackendServer s, int code) {
        return s.rows("users").stream().anyMatch(u -> u.getJSONObject("userInviteDO").getIntValue("invite_code") == code);
    }

    static void cashRecord(BackendServer s, JSONObject user, int gold, int cash) {
        s.rows("cashRecords").add(obj("id", s.nextId(), "user_id", user.getIntValue("id"), "apply_gold", gold,
                "apply_cash", cash, "phone", user.getString("phone"), "status", 0, "create_time", now()));
    }

    static JSONObject order(BackendServer s, Req r, String payType) {
        JSONObject user = s.user(r);
        int id = s.nextId();
        JSONObject order = obj("id", id, "out_trade_no", now().replaceAll("\\D", "") + id, "user_id", user.getIntValue("id"),
                "encrypt_money", r.need("encrypt_money"), "desc", r.need("desc"), "extra", r.get("extra"),
                "app_package", r.get("app_package"), "pay_type", payType, "status", "unpaid", "create_time", now());
        s.rows("orders").add(order);
        return order;
    }
}
