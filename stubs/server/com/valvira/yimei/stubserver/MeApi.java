// Stands in for the app's backend: endpoints of the me: follows and fans, favourites and footprints, an
// agent's shop goods, phone contacts, invites, task centre, sign-in and points, wallet, withdrawals, bank
// cards, the withdrawal password, feedback and card tickets (coupons, experience tickets, their codes).
// Data: data.json "me" (customers, follows and SMS codes are in "accounts"):
//   collects [{cgId, customerId, goodsId, createDate, + goods fields shown}], foots [{fgId, ... same}]
//     (other areas add rows with addCollect / addFoot; the goods fields are copied from "goods" "goods"),
//   proxyGoods [{customerId (agent), goodsId, goodsName, goodsImageOneUrl, platformPrice, sellNum}],
//   contacts [{customerId, contact, tel}] (the phone book the app uploaded),
//   missions [{missionId, missionName, point, actionUrl, limitNum}], pointRecords [{prId, customerId,
//     missionId, pointContent, pointNum, createDate}],
//   wallets [{customerId, accountMoney, cashMoney, statisticsMoney, payPwd (plain text)}],
//   incomes [{incomeId, customerId, appCustomerName, orderGoodsName, rebateConsume, accountMoney, createDate}],
//   withdrawals [{cashId, cashNo, customerId, approveCashMoney, bankAccountNo, accountMoney, createDate}],
//   bankCards [{caiId, customerId, customerName, cardId, bankAccountNo, openBank, bankType}],
//   advices [{adviceId, customerId, adviceType, content, phone, createDate}],
//   redTickets [{rcId, customerId, ticketType 1 appointment | 2 tail money, redName, minusConsume,
//     fullConsume, state 0 unused | 1 used | 2 expired, endDate, useDate, institutionName, className}],
//   rewardGoods: experience tickets, ProxyTicketListBean fields [{rgcId, customerId, proxyCustomerId,
//     goodsName, goodsPrice, goodsCode, institutionId, institutionName, institutionType, goodsSource,
//     validityEndTime, appointDate, state 0 unused | 1 booked | 2 used | 3 expired, countNum, surplusNum}],
//   ticketCodes [{codeId, rgcId, customerId, state 0 applied | 1 booked | 2 used, createDate}] (one per appointment applied for),
//   redeemCodes [{redeemCode, used, + the rewardGoods fields a redeemed ticket gets}].
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Registers route handlers on a StubServer that read and change JsonArray tables of s.store in
 * place: mostly the "me" tables through list(), plus follows and customers in "accounts" and goods
 * in "goods". Most handlers start with requireUser, but the agent shop, the invite ranking, and
 * the follow lists given a customerId do not. Each returns a bean, a StubServer.page of filtered
 * rows, or StubServer.ok, and rejects a request by throwing StubServer.fail. Withdrawing, binding
 * a card and setting the withdrawal password call checkCode only after their other checks. Sign-in
 * adds a pointRecords row that the task centre counts per day. addCode spends one of a ticket's
 * surplusNum and adds one ticketCodes row each time.
 */
public class MeApi {
    static final String ME = "me";
    /** Points a daily sign-in gives (mission 1). */
    static final int SIGN_POINT = 5;

    public static void register(StubServer s) {
        // ---- follows (accounts.follows: customerId follows followId) ----
        // U.URL_UN_FOLLOWS POST {customerId}: follow that customer
        s.route("POST", "/customer/follow", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject other = AccountApi.customer(s, r.need("customerId"));
            if (other == null) throw StubServer.fail("用户不存在");
            if (other == me) throw StubServer.fail("不能关注自己");
            JsonArray follows = s.store.list("accounts", "follows");
            if (findFollow(follows, id(me), id(other)) == null) {
                JsonObject f = new JsonObject();
                f.addProperty("customerId", id(me));
                f.addProperty("followId", id(other));
                f.addProperty("createDate", Store.now());
                follows.add(f);
            }
            return StubServer.ok("", "关注成功");
        });
        // U.URL_UN_FOLLOWS DELETE {customerId}: unfollow
        s.route("DELETE", "/customer/follow", r -> {
            JsonObject me = s.requireUser(r);
            String other = r.need("customerId");
            if (Store.remove(s.store.list("accounts", "follows"),
                    f -> Store.eq(f, "customerId", id(me)) && Store.eq(f, "followId", other)) == 0) {
                throw StubServer.fail("尚未关注该用户");
            }
            return StubServer.ok("", "已取消关注");
        });
        // U.URL_GET_FOLLOWS / URL_GET_FANS {customerId?, pageNo, pageSize} -> page of FollowFanBean
        s.route("GET", "/customer/follows", r -> followList(s, r, true));
        s.route("GET", "/customer/fans", r -> followList(s, r, false));

        // ---- an agent's shop: U.mGoodsForProxy {customerId, goodsName, pageNo, pageSize} -> page of ShopFragmentBean ----
        s.route("GET", "/goodsForProxy", r -> {
            String name = r.param("goodsName", "");
            List<JsonObject> l = Store.filter(list(s, "proxyGoods"), g -> Store.eq(g, "customerId", r.need("customerId"))
                    && str(g, "goodsName").contains(name));
            return StubServer.page(l, r);
        });

        // ---- favourites and footprints: U.URL_CollectGoods / URL_FootGoods GET (page) and DELETE {cgId | fgId} ----
        s.route("GET", "/collect/goods", r -> goodsRows(s, r, "collects"));
        s.route("GET", "/foot/goods", r -> goodsRows(s, r, "foots"));
        s.route("DELETE", "/collect/goods", r -> deleteRow(s, r, "collects", "cgId", "收藏"));
        s.route("DELETE", "/foot/goods", r -> deleteRow(s, r, "foots", "fgId", "足迹"));

        // ---- U.mShowContact POST {customerTels: [{contact, tel, customerId}], type}: type 1 uploads the phone
        // book (replaces the kept one), 2 reads it back; -> List<CustomerTelBean>, members marked ----
        s.route("POST", "/showContact", r -> {
            JsonObject me = s.requireUser(r);
            JsonArray contacts = list(s, "contacts");
            if ("1".equals(r.param("type"))) {
                JsonElement up = r.jsonObject() == null ? null : r.jsonObject().get("customerTels");
                if (up == null || !up.isJsonArray()) throw StubServer.fail("缺少参数customerTels");
                Store.remove(contacts, c -> Store.eq(c, "customerId", id(me)));
                for (JsonElement e : up.getAsJsonArray()) {
                    JsonObject c = new JsonObject();
                    c.addProperty("customerId", id(me));
                    c.addProperty("contact", str(e.getAsJsonObject(), "contact"));
                    c.addProperty("tel", str(e.getAsJsonObject(), "tel").replace(" ", ""));
                    contacts.add(c);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject c : Store.filter(contacts, "customerId", id(me))) {
                JsonObject b = c.deepCopy();
                JsonObject member = AccountApi.findAccount(s, str(c, "tel"));
                b.addProperty("isRegister", member == null ? 0 : 1);
                if (member != null) {
                    b.addProperty("contactCustomerId", id(member));
                    b.addProperty("contactNickName", str(member, "customerNickName"));
                    b.addProperty("imageUrl", str(member, "imageUrl"));
                }
                out.add(b);
            }
            return out;
        });

        // ---- invites (accounts.customers inviterCustomerId) ----
        // U.URL_GET_INVITE_RANK_LIST -> List<InviteTopRankBean>: the five who invited most
        s.route("GET", "/invite/rankList", r -> {
            List<JsonObject> rank = new ArrayList<>();
            for (JsonElement e : AccountApi.customers(s)) {
                JsonObject c = e.getAsJsonObject();
                int n = Store.filter(AccountApi.customers(s), "inviterCustomerId", id(c)).size();
                if (n == 0) continue;
                JsonObject b = person(c);
                b.addProperty("inviteNum", n);
                rank.add(b);
            }
            rank.sort(Comparator.comparingInt((JsonObject b) -> -Store.num(b, "inviteNum")));
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(5, rank.size()); i++) out.add(rank.get(i));
            return out;
        });
        // U.URL_GET_INVITE_LIST (page) -> InviteListBean: those the user invited
        s.route("GET", "/invite/list", r -> {
            JsonObject me = s.requireUser(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : Store.filter(AccountApi.customers(s), "inviterCustomerId", id(me))) {
                JsonObject b = person(c);
                b.addProperty("createDate", str(c, "createDate"));
                l.add(b);
            }
            return StubServer.page(l, r);
        });

        // ---- task centre, sign-in, points ----
        // U.URL_PERSON_MISSION_DATA -> PersonMissionCenterBean
        s.route("GET", "/assignment/get", r -> {
            JsonObject me = s.requireUser(r);
            String today = Store.now().substring(0, 10);
            JsonArray tasks = new JsonArray();
            int done = 0, all = 0;
            for (JsonElement e : list(s, "missions")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                int n = Store.filter(list(s, "pointRecords"), p -> Store.eq(p, "customerId", id(me))
                        && Store.eq(p, "missionId", str(m, "missionId")) && str(p, "createDate").startsWith(today)).size();
                m.addProperty("completeNum", n);
                m.addProperty("isComplete", n >= Store.num(m, "limitNum"));
                if (n >= Store.num(m, "limitNum")) done++;
                all += Store.num(m, "point") * Store.num(m, "limitNum");
                tasks.add(m);
            }
            JsonObject b = new JsonObject();
            b.addProperty("pointSum", Store.num(me, "customerPoint"));
            b.addProperty("customerRank", Store.num(me, "customerRank"));
            b.addProperty("missionComplete", done);
            b.addProperty("missionCount", tasks.size());
            b.addProperty("signCount", Store.num(me, "signCount"));
            b.addProperty("isSigned", str(me, "lastSignTime").startsWith(today));
            b.addProperty("allPoint", all);
            b.add("list", tasks);
            return b;
        });
        // U.URL_SIGN PUT -> SignBean {signCount, point}: once a day, consecutive days counted
        s.route("PUT", "/sign", r -> {
            JsonObject me = s.requireUser(r);
            String today = Store.now().substring(0, 10);
            String last = str(me, "lastSignTime");
            if (last.startsWith(today)) throw StubServer.fail("今日已签到");
            String yesterday = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));
            int count = last.startsWith(yesterday) ? Store.num(me, "signCount") + 1 : 1;
            me.addProperty("signCount", String.valueOf(count));
            me.addProperty("lastSignTime", Store.now());
            addPoints(s, me, 1, "每日签到", SIGN_POINT);
            JsonObject b = new JsonObject();
            b.addProperty("signCount", count);
            b.addProperty("point", SIGN_POINT);
            return StubServer.ok(b, "签到成功");
        });
        // U.URL_POINT_DETAIL {pageNo, pageSize} -> PointDetailBean {itemBean: [PointItemBean], newest first}
        s.route("GET", "/pointRecord/get", r -> {
            JsonObject me = s.requireUser(r);
            List<JsonObject> l = newestFirst(Store.filter(list(s, "pointRecords"), "customerId", id(me)));
            JsonObject page = StubServer.page(l, r);
            JsonObject b = new JsonObject();
            b.add("itemBean", page.get("list"));
            b.addProperty("total", l.size());
            return b;
        });

        // ---- wallet ----
        // U.URL_GET_ACCOUNT_WALLET -> WalletDetailBean
        s.route("GET", "/customerAccount", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject w = wallet(s, me);
            JsonObject b = Store.copyWithout(w, "payPwd", "customerId");
            b.addProperty("isHavePayPwd", str(w, "payPwd").isEmpty() ? 0 : 1);
            b.addProperty("isHaveCashCard", Store.filter(list(s, "bankCards"), "customerId", id(me)).isEmpty() ? 0 : 1);
            return b;
        });
        // U.URL_ACCOUNT_INCOME / URL_ACCOUNT_WITHDRAW {statMonth yyyy-MM, pageNo, pageSize} -> pages
        s.route("GET", "/customerAccount/income", r -> monthRows(s, r, "incomes"));
        s.route("GET", "/customerAccount/cash", r -> monthRows(s, r, "withdrawals"));
        // SMS codes for withdrawing, adding a card and setting the withdrawal password {mobile, pushId}
        for (String path : new String[]{"/sms/addCustomerCashCode", "/sms/addCustomerAccountCode", "/sms/setCashCode"}) {
            s.route("POST", path, r -> {
                JsonObject me = s.requireUser(r);
                if (!str(me, "tel").equals(r.need("mobile"))) throw StubServer.fail("手机号与账号不符");
                s.issueSmsCode(str(me, "tel"));
                return StubServer.ok(null, "验证码已发送");
            });
        }
        // U.URL_SET_CASH_PWD PUT {code, newPassword (SecretUtils.encrypt), mobile}
        s.route("PUT", "/customerAccount/cashPassword", r -> {
            JsonObject me = s.requireUser(r);
            String pwd = AccountApi.newPassword(r.need("newPassword"));
            checkCode(s, me, r);
            wallet(s, me).addProperty("payPwd", pwd);
            return StubServer.ok(null, "设置成功");
        });
        // U.URL_DO_WITHDRAW POST {cashMoney, code, payPwd (SecretUtils.encrypt), mobile}
        s.route("POST", "/customerAccount/addCash", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject w = wallet(s, me);
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.need("cashMoney").trim());
            } catch (NumberFormatException e) {
                throw StubServer.fail("提现金额格式错误");
            }
            if (amount.signum() <= 0) throw StubServer.fail("提现金额必须大于0");
            if (amount.compareTo(money(w, "cashMoney")) > 0) throw StubServer.fail("提现金额超过可提现金额");
            if (str(w, "payPwd").isEmpty()) throw StubServer.fail("请先设置提现密码");
            if (!str(w, "payPwd").equals(AccountApi.decrypt(r.param("payPwd")))) throw StubServer.fail("提现密码错误");
            List<JsonObject> cards = Store.filter(list(s, "bankCards"), "customerId", id(me));
            if (cards.isEmpty()) throw StubServer.fail("请先绑定银行卡");
            checkCode(s, me, r);
            w.addProperty("cashMoney", money(w, "cashMoney").subtract(amount));
            w.addProperty("accountMoney", money(w, "accountMoney").subtract(amount));
            JsonObject c = new JsonObject();
            int cashId = Store.nextId(list(s, "withdrawals"), "cashId");
            c.addProperty("cashId", cashId);
            c.addProperty("cashNo", "TX" + Store.now().replaceAll("\\D", "") + cashId);
            c.addProperty("customerId", id(me));
            c.addProperty("approveCashMoney", amount.setScale(2, RoundingMode.HALF_UP));
            c.addProperty("bankAccountNo", str(cards.get(0), "bankAccountNo"));
            c.addProperty("accountMoney", money(w, "accountMoney"));
            c.addProperty("createDate", Store.now());
            list(s, "withdrawals").add(c);
            return StubServer.ok(null, "已提交提现申请");
        });
        // U.URL_GET_MY_BANK_LIST GET (page) -> MyBankBean; DELETE {caiId}
        s.route("GET", "/customerAccount/account", r ->
                StubServer.page(Store.filter(list(s, "bankCards"), "customerId", id(s.requireUser(r))), r));
        s.route("DELETE", "/customerAccount/account", r -> {
            JsonObject me = s.requireUser(r);
            String caiId = r.need("caiId");
            if (Store.remove(list(s, "bankCards"), c -> Store.eq(c, "caiId", caiId) && Store.eq(c, "customerId", id(me))) == 0) {
                throw StubServer.fail("银行卡不存在");
            }
            return StubServer.ok("", "删除成功");
        });
        // U.URL_ADD_BANK_CARD POST {customerName, cardId, bankAccountNo, code, mobile}
        s.route("POST", "/customerAccount/addAccount", r -> {
            JsonObject me = s.requireUser(r);
            String no = r.need("bankAccountNo").replace(" ", "");
            if (!no.matches("\\d{12,19}")) throw StubServer.fail("银行卡号格式错误");
            String name = r.need("customerName");
            String idCard = r.need("cardId");
            if (Store.find(list(s, "bankCards"), "bankAccountNo", no) != null) throw StubServer.fail("该银行卡已绑定");
            checkCode(s, me, r);
            JsonObject c = new JsonObject();
            c.addProperty("customerId", id(me));
            c.addProperty("customerName", name);
            c.addProperty("cardId", idCard);
            c.addProperty("bankAccountNo", no);
            c.addProperty("openBank", openBank(no));
            c.addProperty("bankType", "储蓄卡");
            Store.insert(list(s, "bankCards"), "caiId", c);
            return StubServer.ok(null, "添加成功");
        });

        // ---- U.URL_ADVICE POST {adviceType 1..5, content, phone} ----
        s.route("POST", "/customer/advice", r -> {
            JsonObject me = s.requireUser(r);
            int type = r.intParam("adviceType", 0);
            if (type < 1 || type > 5) throw StubServer.fail("反馈类型错误");
            String content = r.need("content").trim();
            if (content.length() < 10) throw StubServer.fail("请填写不低于10个字的反馈描述");
            JsonObject a = new JsonObject();
            a.addProperty("customerId", id(me));
            a.addProperty("adviceType", type);
            a.addProperty("content", content);
            a.addProperty("phone", r.param("phone", ""));
            a.addProperty("createDate", Store.now());
            Store.insert(list(s, "advices"), "adviceId", a);
            return StubServer.ok(null, "提交成功");
        });

        // ---- card tickets ----
        // U.URL_RED_TICKET_NUM -> {appointMoneyNum, tailMoneyNum, rewardGoodsNum}: the usable ones
        s.route("GET", "/red/ticketNum", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject b = new JsonObject();
            b.addProperty("appointMoneyNum", Store.filter(list(s, "redTickets"), t -> mine(t, me)
                    && Store.eq(t, "ticketType", 1) && Store.num(t, "state") == 0).size());
            b.addProperty("tailMoneyNum", Store.filter(list(s, "redTickets"), t -> mine(t, me)
                    && Store.eq(t, "ticketType", 2) && Store.num(t, "state") == 0).size());
            b.addProperty("rewardGoodsNum", Store.filter(list(s, "rewardGoods"), t -> mine(t, me)
                    && Store.num(t, "state") < 2).size());
            return b;
        });
        // U.URL_RED_TICKET {ticketType 1|2|3, pageNo, pageSize} -> page of CardAppointment / CardTailMoney / CardExperience
        s.route("GET", "/red/ticket", r -> {
            JsonObject me = s.requireUser(r);
            String type = r.need("ticketType");
            List<JsonObject> l = "3".equals(type) ? Store.filter(list(s, "rewardGoods"), t -> mine(t, me))
                    : Store.filter(list(s, "redTickets"), t -> mine(t, me) && Store.eq(t, "ticketType", type));
            l.sort(Comparator.comparingInt(t -> Store.num(t, "state")));
            return StubServer.page(l, r);
        });
        // U.URL_EXPERIENCE GET {redeemCode, secretCode = SecretUtils.encrypt(redeemCode + salt)}: a new experience ticket
        s.route("GET", "/experience/exchange", r -> {
            JsonObject me = s.requireUser(r);
            String code = r.need("redeemCode").trim();
            if (!(code + "SECRET_SALT_PLACEHOLDER").equals(AccountApi.decrypt(r.param("secretCode")))) throw StubServer.fail("兑换码校验失败");
            JsonObject rc = Store.find(list(s, "redeemCodes"), "redeemCode", code);
            if (rc == null) throw StubServer.fail("兑换码不存在");
            if (Store.num(rc, "used") == 1) throw StubServer.fail("兑换码已被使用");
            rc.addProperty("used", 1);
            JsonObject t = Store.copyWithout(rc, "redeemCode", "used");
            t.addProperty("customerId", id(me));
            t.addProperty("state", 0);
            t.addProperty("surplusNum", Store.num(rc, "countNum"));
            t.addProperty("goodsCode", "");
            t.addProperty("appointDate", "");
            Store.insert(list(s, "rewardGoods"), "rgcId", t);
            return StubServer.ok(null, "兑换成功");
        });
        // U.URL_PROXY_TICKET_DETAIL {customerId, rgcId} -> ProxyTicketListBean (the owner or the agent may read it)
        s.route("GET", "/red/ticketInfo", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject t = Store.find(list(s, "rewardGoods"), "rgcId", r.need("rgcId"));
            if (t == null || !(mine(t, me) || Store.eq(t, "proxyCustomerId", id(me)))) throw StubServer.fail("卡券不存在");
            JsonObject b = t.deepCopy();
            JsonObject owner = AccountApi.customer(s, str(t, "customerId"));
            JsonObject proxy = AccountApi.customer(s, str(t, "proxyCustomerId"));
            b.addProperty("customerNickName", str(owner, "customerNickName"));
            b.addProperty("customerTel", str(owner, "tel"));
            b.addProperty("imageUrl", str(owner, "imageUrl"));
            b.addProperty("proxyTel", str(proxy, "tel"));
            b.addProperty("proxyImageUrl", str(proxy, "imageUrl"));
            return b;
        });
        // U.URL_ADD_CODE POST {rgcId}: the owner applies for an appointment code (uses one of the times left)
        s.route("POST", "/red/addCode", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject t = Store.find(list(s, "rewardGoods"), "rgcId", r.need("rgcId"));
            if (t == null || !mine(t, me)) throw StubServer.fail("卡券不存在");
            if (Store.num(t, "state") >= 2) throw StubServer.fail("卡券已使用或已过期");
            if (Store.num(t, "surplusNum") <= 0) throw StubServer.fail("没有可申请的次数");
            t.addProperty("surplusNum", Store.num(t, "surplusNum") - 1);
            JsonObject c = new JsonObject();
            c.addProperty("rgcId", Store.num(t, "rgcId"));
            c.addProperty("customerId", id(me));
            c.addProperty("state", 0);
            c.addProperty("createDate", Store.now());
            Store.insert(list(s, "ticketCodes"), "codeId", c);
            return StubServer.ok("", "申请成功");
        });
    }

    // ---- for other areas ----

    /** Favourites a goods for the customer; the goods fields are copied from "goods" "goods". */
    public static JsonObject addCollect(StubServer s, JsonObject customer, int goodsId) {
        return addGoodsRow(s, "collects", "cgId", customer, goodsId);
    }

    /** Records a footprint (a goods detail the customer opened); one row per goods, the newest date kept. */
    public static JsonObject addFoot(StubServer s, JsonObject customer, int goodsId) {
        return addGoodsRow(s, "foots", "fgId", customer, goodsId);
    }

    /** Sets provinceName / cityName / areaName from their ids, by the area tree ("home" "areas"). */
    public static void fillAreaNames(StubServer s, JsonObject acc) {
        for (String level : new String[]{"province", "city", "area"}) {
            JsonObject node = findArea(s.store.list("home", "areas"), str(acc, level + "Id"));
            if (node != null) acc.addProperty(level + "Name", str(node, "areaName"));
        }
    }

    static JsonObject findArea(JsonArray nodes, String areaId) {
        if (nodes == null || areaId.isEmpty()) return null;
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (Store.eq(n, "areaId", areaId)) return n;
            JsonObject found = findArea(n.getAsJsonArray("children"), areaId);
            if (found != null) return found;
        }
        return null;
    }

    // ---- helpers ----

    static JsonObject addGoodsRow(StubServer s, String table, String idField, JsonObject customer, int goodsId) {
        JsonArray rows = list(s, table);
        Store.remove(rows, c -> mine(c, customer) && Store.eq(c, "goodsId", goodsId));
        JsonObject row = new JsonObject();
        row.addProperty("customerId", id(customer));
        row.addProperty("goodsId", goodsId);
        row.addProperty("createDate", Store.now());
        return Store.insert(rows, idField, row);
    }

    static Object goodsRows(StubServer s, Request r, String table) {
        JsonObject me = s.requireUser(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : newestFirst(Store.filter(list(s, table), "customerId", id(me)))) {
            JsonObject b = c.deepCopy();
            // the goods as they are now, joined to the kept row
            JsonObject g = Store.find(s.store.list("goods", "goods"), "goodsId", str(c, "goodsId"));
            if (g != null) {
                for (Map.Entry<String, JsonElement> e : MallApi.goodsRow(s, g).entrySet()) b.add(e.getKey(), e.getValue());
                b.add("doctorName", g.get("doctorNames"));
            }
            b.addProperty("footCreateDate", str(c, "createDate").length() >= 10 ? str(c, "createDate").substring(0, 10) : "");
            out.add(b);
        }
        return StubServer.page(out, r);
    }

    static Object deleteRow(StubServer s, Request r, String table, String idField, String what) {
        JsonObject me = s.requireUser(r);
        String id = r.need(idField);
        if (Store.remove(list(s, table), c -> Store.eq(c, idField, id) && mine(c, me)) == 0) {
            throw StubServer.fail("该" + what + "不存在");
        }
        return StubServer.ok(null, "删除成功");
    }

    static Object followList(StubServer s, Request r, boolean follows) {
        JsonObject viewer = s.user(r);
        String whose = r.param("customerId", viewer == null ? null : id(viewer));
        if (whose == null) s.requireUser(r);
        JsonArray all = s.store.list("accounts", "follows");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.filter(all, follows ? "customerId" : "followId", whose)) {
            JsonObject other = AccountApi.customer(s, str(f, follows ? "followId" : "customerId"));
            if (other == null) continue;
            JsonObject b = new JsonObject();
            b.addProperty("customerId", Store.num(other, "customerId"));
            b.addProperty("customerNickName", str(other, "customerNickName"));
            b.addProperty("imageUrl", str(other, "imageUrl"));
            b.addProperty("userIntroduce", str(other, "userIntroduce"));
            b.addProperty("address", (str(other, "provinceName") + " " + str(other, "cityName")).trim());
            b.addProperty("isFollowed", viewer != null && findFollow(all, id(viewer), id(other)) != null ? 1 : 0);
            b.addProperty("createDate", str(f, "createDate"));
            out.add(b);
        }
        return StubServer.page(out, r);
    }

    static JsonObject findFollow(JsonArray follows, String who, String whom) {
        for (JsonObject f : Store.filter(follows, "customerId", who)) if (Store.eq(f, "followId", whom)) return f;
        return null;
    }

    static Object monthRows(StubServer s, Request r, String table) {
        JsonObject me = s.requireUser(r);
        String month = r.param("statMonth", "");
        return StubServer.page(newestFirst(Store.filter(list(s, table), t -> mine(t, me)
                && str(t, "createDate").startsWith(month))), r);
    }

    /** The customer's wallet, created empty on first use. */
    static JsonObject wallet(StubServer s, JsonObject me) {
        JsonObject w = Store.find(list(s, "wallets"), "customerId", id(me));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("customerId", Store.num(me, "customerId"));
            w.addProperty("accountMoney", 0);
            w.addProperty("cashMoney", 0);
            w.addProperty("statisticsMoney", 0);
            w.addProperty("payPwd", "");
            list(s, "wallets").add(w);
        }
        return w;
    }

    static BigDecimal money(JsonObject o, String field) {
        return new BigDecimal(Store.str(o, field) == null ? "0" : Store.str(o, field)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The SMS code sent to the user's own mobile (the app sends the mobile it has). */
    static void checkCode(StubServer s, JsonObject me, Request r) {
        if (!str(me, "tel").equals(r.param("mobile"))) throw StubServer.fail("手机号与账号不符");
        if (!s.checkSmsCode(str(me, "tel"), r.param("code"))) throw StubServer.fail("验证码错误");
    }

    static void addPoints(StubServer s, JsonObject me, int missionId, String content, int points) {
        me.addProperty("customerPoint", Store.num(me, "customerPoint") + points);
        JsonObject p = new JsonObject();
        p.addProperty("customerId", Store.num(me, "customerId"));
        p.addProperty("missionId", missionId);
        p.addProperty("pointContent", content);
        p.addProperty("pointNum", points);
        p.addProperty("createDate", Store.now());
        Store.insert(list(s, "pointRecords"), "prId", p);
    }

    static String openBank(String no) {
        String[][] bins = {{"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621700", "中国建设银行"},
                {"621661", "中国银行"}, {"622588", "招商银行"}};
        for (String[] b : bins) if (no.startsWith(b[0])) return b[1];
        return "其他银行";
    }

    /** The fields of a customer that the invite beans show. */
    static JsonObject person(JsonObject c) {
        JsonObject b = new JsonObject();
        b.addProperty("customerId", Store.num(c, "customerId"));
        b.addProperty("customerNickName", str(c, "customerNickName"));
        b.addProperty("imageUrl", str(c, "imageUrl"));
        b.addProperty("customerRank", Math.max(1, Store.num(c, "customerRank")));
        return b;
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        l.sort((a, b) -> str(b, "createDate").compareTo(str(a, "createDate")));
        return l;
    }

    static boolean mine(JsonObject row, JsonObject me) {
        return Store.eq(row, "customerId", id(me));
    }

    static JsonArray list(StubServer s, String name) {
        return s.store.list(ME, name);
    }

    static String id(JsonObject c) {
        return Store.str(c, "customerId");
    }

    static String str(JsonObject o, String field) {
        String v = Store.str(o, field);
        return v == null ? "" : v;
    }
}
