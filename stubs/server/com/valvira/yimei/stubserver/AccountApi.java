// Stands in for the app's backend: accounts, SMS codes, login tokens and the customer profile.
// Data: data.json "accounts": {"customers": [UserInfoBean fields + password (plain), supId; token and
// pushId are added at login], "follows": [{customerId (follower), followId (followed)}],
// "smsCodes": {mobile: code}, "openIds": [{openFlag (1 WeChat, 2 QQ, 3 Weibo), openId, customerId}],
// "versions": [VersionUpdateBean fields]}.
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.RSAPrivateKeySpec;
import java.util.List;

import javax.crypto.Cipher;

public class AccountApi {

    public static void register(StubServer s) {
        // U.URL_LOGIN_CODE, U.URL_FORGET_CODE: {mobile, pushId}; only for a registered number
        for (String path : new String[]{"/sms/loginCode", "/sms/forgetCode"}) {
            s.route("POST", path, r -> smsCode(s, r, true));
        }
        // U.URL_REGISTER_CODE: {mobile, pushId}; only for a number not registered yet
        s.route("POST", "/sms/registerCode", r -> smsCode(s, r, false));
        // U.URL_BanDingCode: {mobile, pushId}; the number may be new (binding creates the account)
        s.route("POST", "/sms/bandingCode", r -> {
            s.issueSmsCode(r.need("mobile"));
            return StubServer.ok(null, "验证码已发送");
        });
        // U.URL_CHANG_CODE (token): {mobile (the new number), pushId}
        s.route("POST", "/sms/changeCode", r -> {
            s.requireUser(r);
            return smsCode(s, r, false);
        });
        // U.URL_LOGIN: {loginName, code | password, pushId} -> UserLoginBean
        s.route("POST", "/token", r -> {
            JsonObject acc = findAccount(s, r.need("loginName"));
            if (r.param("code") != null) {
                if (acc == null || !s.checkSmsCode(Store.str(acc, "tel"), r.param("code"))) throw StubServer.fail("验证码错误");
            } else if (acc == null || !passwordMatches(acc, r.need("password"))) {
                throw StubServer.fail("账号或密码错误");
            }
            return login(s, acc, r);
        });
        // U.URL_LOGIN DELETE (token): logs out, the token is no longer valid
        s.route("DELETE", "/token", r -> {
            JsonObject acc = s.requireUser(r);
            acc.remove("token");
            acc.remove("pushId");
            return StubServer.ok(null, "已退出登录");
        });
        // U.URL_REGISTER: {loginName, code (registerCode), inviteCode (an existing customerCode)} -> String
        s.route("POST", "/customer", r -> {
            String mobile = r.need("loginName");
            if (findAccount(s, mobile) != null) throw StubServer.fail("该手机号已注册");
            JsonObject inviter = Store.find(customers(s), "customerCode", r.need("inviteCode").trim());
            if (inviter == null) throw StubServer.fail("邀请码不存在");
            if (!s.checkSmsCode(mobile, r.param("code"))) throw StubServer.fail("验证码错误");
            JsonObject acc = newAccount(s, mobile);
            acc.addProperty("inviterCustomerId", Store.num(inviter, "customerId"));
            return StubServer.ok(null, "注册成功");
        });
        // U.URL_IsBanDing: {openId, openFlag, pushId, headImg, nickName} -> UserLoginBean; isBanding 1
        // (logged in) when the third-party account is bound to a phone, else 0
        s.route("POST", "/customer/isbanding", r -> {
            String flag = r.need("openFlag");
            String openId = r.need("openId");
            List<JsonObject> links = Store.filter(openIds(s), o -> Store.eq(o, "openFlag", flag) && Store.eq(o, "openId", openId));
            if (!links.isEmpty()) return login(s, customer(s, Store.str(links.get(0), "customerId")), r);
            JsonObject bean = new JsonObject();
            bean.addProperty("isBanding", 0);
            return bean;
        });
        // U.URL_ToBanDing: {openId, openFlag, pushId, headImg, nickName, loginName, code (bandingCode)}
        // -> UserLoginBean; binds the third-party account to the phone (a new number gets a new account)
        s.route("POST", "/customer/tobanding", r -> {
            String mobile = r.need("loginName");
            if (!s.checkSmsCode(mobile, r.param("code"))) throw StubServer.fail("验证码错误");
            JsonObject acc = findAccount(s, mobile);
            if (acc == null) {
                acc = newAccount(s, mobile);
                if (r.param("nickName") != null) acc.addProperty("customerNickName", r.param("nickName"));
                acc.addProperty("imageUrl", r.param("headImg", ""));
            }
            JsonObject link = new JsonObject();
            link.addProperty("openFlag", r.intParam("openFlag", 0));
            link.addProperty("openId", r.need("openId"));
            link.addProperty("customerId", Store.num(acc, "customerId"));
            openIds(s).add(link);
            return login(s, acc, r);
        });
        // U.URL_FORGET_PASSWORD PUT: {mobile, code (forgetCode), newPassword (SecretUtils.encrypt)} -> String
        s.route("PUT", "/customer/password", r -> {
            JsonObject acc = findAccount(s, r.need("mobile"));
            if (acc == null) throw StubServer.fail("该手机号尚未注册");
            if (!s.checkSmsCode(Store.str(acc, "tel"), r.param("code"))) throw StubServer.fail("验证码错误");
            acc.addProperty("password", newPassword(r.need("newPassword")));
            return StubServer.ok(null, "密码已重置");
        });
        // U.URL_PASSWORD PUT (token): {oldPassword, newPassword, confirmPassword}, all SecretUtils.encrypt
        s.route("PUT", "/token/password", r -> {
            JsonObject acc = s.requireUser(r);
            if (!passwordMatches(acc, r.need("oldPassword"))) throw StubServer.fail("原密码错误");
            String pwd = newPassword(r.need("newPassword"));
            if (!pwd.equals(decrypt(r.need("confirmPassword")))) throw StubServer.fail("两次输入的密码不一致");
            acc.addProperty("password", pwd);
            return StubServer.ok(null, "密码已修改");
        });
        // U.URL_loginName PUT (token): {loginName (new number), code (changeCode sent to it)}
        s.route("PUT", "/customer/loginName", r -> {
            JsonObject acc = s.requireUser(r);
            String mobile = r.need("loginName");
            JsonObject other = findAccount(s, mobile);
            if (other != null && other != acc) throw StubServer.fail("该手机号已注册");
            if (!s.checkSmsCode(mobile, r.param("code"))) throw StubServer.fail("验证码错误");
            acc.addProperty("tel", mobile);
            return StubServer.ok(null, "手机号已修改");
        });
        // U.URL_CUSTOMER PUT (token): {mobile} binds the recommender (inviter) once; otherwise the
        // profile fields sent are saved
        s.route("PUT", "/customer", r -> {
            JsonObject acc = s.requireUser(r);
            String mobile = r.param("mobile");
            if (mobile != null) {
                if (Store.num(acc, "inviterCustomerId") != 0) throw StubServer.fail("您已绑定推荐人");
                JsonObject inviter = findAccount(s, mobile.trim());
                if (inviter == null) throw StubServer.fail("该推荐人不存在");
                if (inviter == acc) throw StubServer.fail("自己不能成为自己的推荐人");
                acc.addProperty("inviterCustomerId", Store.num(inviter, "customerId"));
                return StubServer.ok(null, "绑定成功");
            }
            for (String k : PROFILE_FIELDS) {
                if (r.param(k) != null) acc.addProperty(k, r.param(k));
            }
            if (r.param("sex") != null) acc.addProperty("sex", r.intParam("sex", 0));
            MeApi.fillAreaNames(s, acc);
            return StubServer.ok(null, "修改成功");
        });
        // U.URL_VERSION: the newest Android version (platform 1) -> VersionUpdateBean, none when absent
        s.route("GET", "/version/get", r -> {
            JsonObject newest = null;
            for (JsonObject v : Store.filter(s.store.list("accounts", "versions"), "platform", 1)) {
                if (newest == null || Store.num(v, "savId") > Store.num(newest, "savId")) newest = v;
            }
            return newest;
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

    /** Profile fields the app's profile screens PUT to U.URL_CUSTOMER (strings). */
    static final String[] PROFILE_FIELDS = {"customerNickName", "userIntroduce", "birthday", "provinceId",
            "cityId", "areaId", "imageUrl"};

    /** The backend's RSA key pair for passwords: the app holds only the public half (utils/SecretUtils). */
    static final String KEY_MODULUS = "b9f56ea8b7c0d1b69bc6bb209ad3839b14f37c6bf3ec358b807923eadd71279b8fa2ac45e037c381f2c3e086270b108964e7806eefbbbbd11c42331949e30403f5a2507dff360494780edcf21c0d70db597d38e29381dfb4dad3481931064caa9d9a2ec43526c08a8db7c93cb94e2ac5b0f0d2999f9c2b931a8162f76be2e55fbb075f36a5f9d39c865e5d29f5ef916f39feb5403ab597a68a06583e76d576e784fb952f01aefdbfef77d81ac780694c32c79efd5b5d10ebdbed39eccc51dc72a62f359691803af9946fb2b15148a502dae97dbce41a1e35b2af382d0aba0274b4cad16f3a74383d387339947e182b924f85fa941cd386f1940eb61d70624d25";
    static final String KEY_PRIVATE_EXPONENT = "ee0d3ab3d1478d2f6f0b60d1c461b0bffe7a14753db4cc76e0e8330a9ea0144c17fbeefd24a33e2c44526c425008e20a8099bad8491cd2ba46aa982f6f5ea5ed4bad95cd35c038ecb7248fc38015d4bb783bcd6e7fd66a42633ec5b53a050e6ffb813d0cffddb3edaaadf37740e0c7f07b2a4eef4a5be98c4f0a035f294534cabe336066d2182517b9f1a45e855c42f7ff6eb2ec2276fbe75cec0f1d0ae97e56eca55282f437acb4b9b25fd505c801e937ab423c09c364d6f261483ff41ae7ac972d5613c53baa6e305790b3b1c6a07f44941a59154ba57e0d9f17557ee6a8e4e499c08712fc012464accbe266a8cb0ba7d9cff6458bd12a13ccba4ceef3eb1";

    /** Logs the account in: a new token, the pushId sent; answers UserLoginBean. */
    static JsonObject login(StubServer s, JsonObject acc, Request r) {
        String token = s.issueToken(acc);
        if (r.param("pushId") != null) acc.addProperty("pushId", r.param("pushId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("isBanding", 1);
        bean.add("customer", customerBean(s, acc, acc));
        bean.addProperty("supId", Store.num(acc, "supId"));
        bean.addProperty("loginName", Store.str(acc, "tel"));
        bean.addProperty("token", token);
        return bean;
    }

    /** A new ordinary customer with the mobile as tel and no password yet. */
    static JsonObject newAccount(StubServer s, String mobile) {
        JsonObject acc = new JsonObject();
        int id = Store.nextId(customers(s), "customerId");
        acc.addProperty("customerId", id);
        acc.addProperty("tel", mobile);
        acc.addProperty("password", "");
        acc.addProperty("supId", 0);
        acc.addProperty("customerNickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        acc.addProperty("customerCode", String.format("YM%06d", id));
        acc.addProperty("customerFlag", 1);
        for (String k : new String[]{"sex", "inviterCustomerId", "customerRank", "customerPoint", "customerExperience", "isFlower"}) {
            acc.addProperty(k, 0);
        }
        for (String k : new String[]{"provinceId", "provinceName", "cityId", "cityName", "areaId", "areaName", "birthday",
                "imageUrl", "userIntroduce", "lastSignTime", "longitude", "latitude", "flowerValidityTime"}) {
            acc.addProperty(k, "");
        }
        acc.addProperty("signCount", "0");
        customers(s).add(acc);
        return acc;
    }

    static JsonArray openIds(StubServer s) {
        return s.store.list("accounts", "openIds");
    }

    /**
     * Compares the password the app sends (SecretUtils.encrypt of what the user typed: RSA/OAEP
     * with the backend's public key, lowercase hex) with the stored one (plain text in data.json). An account
     * without a password (registered by SMS code) cannot log in by password.
     */
    public static boolean passwordMatches(JsonObject account, String sent) {
        String stored = Store.str(account, "password");
        return stored != null && !stored.isEmpty() && stored.equals(decrypt(sent));
    }

    /** The plain text of an encrypted password; refuses an empty one. */
    static String newPassword(String sent) {
        String pwd = decrypt(sent);
        if (pwd == null || pwd.isEmpty()) throw StubServer.fail("密码不能为空");
        return pwd;
    }

    /** Decrypts what SecretUtils.encrypt made; null when it is not such a text. */
    static String decrypt(String hex) {
        try {
            byte[] in = new byte[hex.length() / 2];
            for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher c = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            c.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
                    new RSAPrivateKeySpec(new BigInteger(KEY_MODULUS, 16), new BigInteger(KEY_PRIVATE_EXPONENT, 16))));
            return new String(c.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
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
        o.addProperty("isFollowed", viewer == null || MeApi.findFollow(follows, Store.str(viewer, "customerId"), id) == null ? 0 : 1);
        return o;
    }

    /** Sends a code to mobile when it is registered (registered true) or not registered yet (false). */
    private static Object smsCode(StubServer s, Request r, boolean registered) {
        String mobile = r.need("mobile");
        if (registered && findAccount(s, mobile) == null) throw StubServer.fail("该手机号尚未注册");
        if (!registered && findAccount(s, mobile) != null) throw StubServer.fail("该手机号已注册");
        s.issueSmsCode(mobile);
        return StubServer.ok(null, "验证码已发送");
    }
}
