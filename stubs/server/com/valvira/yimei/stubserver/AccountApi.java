// Stands in for the app's backend: accounts, SMS codes, login tokens and the customer profile.
// Data: data.json "accounts": {"customers": [UserInfoBean fields + password, supId; token and pushId
// are added at login], "follows": [{customerId (follower), followId (followed)}], "smsCodes": {mobile: code}}.
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class AccountApi {

    public static void register(StubServer s) {
        // U.URL_LOGIN_CODE: {mobile, pushId} -> BaseResponse<String>
        s.route("POST", "/sms/loginCode", r -> {
            String mobile = r.need("mobile");
            if (findAccount(s, mobile) == null) throw StubServer.fail("该手机号尚未注册");
            s.issueSmsCode(mobile);
            return StubServer.ok(null, "验证码已发送");
        });
        // U.URL_LOGIN: {loginName, code | password, pushId} -> UserLoginBean
        s.route("POST", "/token", r -> {
            JsonObject acc = findAccount(s, r.need("loginName"));
            if (r.param("code") != null) {
                if (acc == null || !s.checkSmsCode(Store.str(acc, "tel"), r.param("code"))) throw StubServer.fail("验证码错误");
            } else if (acc == null || !passwordMatches(acc, r.need("password"))) {
                throw StubServer.fail("账号或密码错误");
            }
            String token = s.issueToken(acc);
            if (r.param("pushId") != null) acc.addProperty("pushId", r.param("pushId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("isBanding", 1);
            bean.add("customer", customerBean(s, acc, acc));
            bean.addProperty("supId", Store.num(acc, "supId"));
            bean.addProperty("loginName", Store.str(acc, "tel"));
            bean.addProperty("token", token);
            return bean;
        });
        // U.URL_CUSTOMER GET: {customerId?} -> CustomerBean of that customer, else of the logged-in one
        s.route("GET", "/customer", r -> {
            JsonObject viewer = s.user(r);
            String id = r.param("customerId");
            JsonObject acc = id == null || id.isEmpty() ? s.requireUser(r) : customer(s, id);
            if (acc == null) throw StubServer.fail("用户不存在");
            return customerBean(s, acc, viewer);
        });
    }

    /** The account whose tel is mobile, or null. */
    public static JsonObject findAccount(StubServer s, String mobile) {
        return Store.find(customers(s), "tel", mobile);
    }

    public static JsonObject customer(StubServer s, Object customerId) {
        return Store.find(customers(s), "customerId", customerId);
    }

    public static JsonArray customers(StubServer s) {
        return s.store.list("accounts", "customers");
    }

    /**
     * Compares the password the app sends (SecretUtils.encrypt of what the user typed) with the
     * stored one (plain text in data.json).
     * TODO(login helper): once utils/SecretUtils exists, decrypt `sent` with its algorithm (or
     * encrypt the stored one) before comparing; today the two are compared as they are.
     */
    public static boolean passwordMatches(JsonObject account, String sent) {
        return sent != null && sent.equals(Store.str(account, "password"));
    }

    /** UserInfoBean: the account without the server-side fields. */
    public static JsonObject userInfo(JsonObject account) {
        return Store.copyWithout(account, "password", "token", "pushId", "supId");
    }

    /** CustomerBean: {userInfo, fansCount, followsCount, isFollowed (1 when viewer follows it)}. */
    public static JsonObject customerBean(StubServer s, JsonObject account, JsonObject viewer) {
        JsonArray follows = s.store.list("accounts", "follows");
        String id = Store.str(account, "customerId");
        JsonObject o = new JsonObject();
        o.add("userInfo", userInfo(account));
        o.addProperty("fansCount", Store.filter(follows, "followId", id).size());
        o.addProperty("followsCount", Store.filter(follows, "customerId", id).size());
        String viewerId = viewer == null ? null : Store.str(viewer, "customerId");
        o.addProperty("isFollowed", Store.filter(follows,
                f -> Store.eq(f, "customerId", viewerId) && Store.eq(f, "followId", id)).isEmpty() ? 0 : 1);
        return o;
    }
}
