// Stands in for the app's backend: endpoints of the agent (proxy) orders, tickets, rewards area.
// An agent is an account with customerFlag 2. Its data:
//   orders: "orders"."orders" whose showCustomerId is the agent (the order detail and its delete are
//     OrderApi's); booking writes the appointment fields onto the order (orderState 2 -> 3), and the
//     agent verifies the order's own orderCode (3 -> 4);
//   experience tickets: "me"."rewardGoods" whose proxyCustomerId is the agent (goodsSource 1 lucky
//     wheel, 2 flower card, 3 handed out by the agent), with their appointment codes "me"."ticketCodes"
//     (a code the customer applied for is booked by the agent: state 0 -> 1 with a goodsCode; the
//     scanned goodsCode uses it: 1 -> 2);
//   data.json "agent": rewards [{prgId, proxyId (agent), fgId, goodsName, goodsPrice, institutionId,
//     institutionName, institutionType, countNum, surplusNum, validityEndTime}] (tickets the agent may
//     hand out to those it follows), rewardCustomers [{prcId, prgId, customerId, rgcId, countNum,
//     createDate}] (what was handed out).
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static com.valvira.yimei.stubserver.MeApi.id;

public class AgentApi {
    static final String AREA = "agent";
    private static final Random RANDOM = new Random();

    /** Called once by StubServer.start(). */
    public static void register(StubServer s) {
        // ---- dispatched orders ----
        // U.URL_PROXY_ORDERS {orderState, pageNo, pageSize} -> page of OrderHTTPBean, newest first
        s.route("GET", "/proxy/orders", r -> {
            JsonObject me = agent(s, r);
            String state = r.param("orderState", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : Store.filter(OrderApi.orders(s), "showCustomerId", id(me))) {
                if (Store.num(o, "orderState") < 2 || !state.isEmpty() && !Store.eq(o, "orderState", state)) continue;
                JsonObject g = MallApi.goods(s, Store.str(o, "goodsId"));
                JsonObject row = MallApi.pick(o, "orderId", "orderNo", "orderState", "orderType", "goodsServiceNo",
                        "goodsNum", "shouldPay", "actualPay", "expireTime", "customerId");
                row.add("goodsName", g.get("goodsName"));
                row.add("goodsImageOneUrl", g.get("goodsImageOneUrl"));
                row.addProperty("customerName", Store.str(AccountApi.customer(s, Store.str(o, "customerId")), "customerNickName"));
                out.add(0, row);
            }
            return StubServer.page(out, r);
        });
        // U.URL_GOOD_LIST_DOCTOR {goodsId} -> List<AgentDoctorIdBean>: the goods' doctors and those of its institution
        s.route("GET", "/good/listDoctor", r -> {
            JsonObject g = MallApi.goods(s, r.need("goodsId"));
            JsonArray out = new JsonArray();
            for (JsonObject d : Store.filter(s.store.list("home", "doctors"), d -> Store.num(d, "doctorType") == 1
                    && (MallApi.doctorIds(g).contains(Store.str(d, "doctorId")) || Store.eq(d, "institutionId", Store.str(g, "institutionId"))))) {
                out.add(MallApi.pick(d, "doctorId", "doctorName"));
            }
            return out;
        });
        // U.URL_APPOINT POST {orderId, orderCustomerName, orderCustomerSex, orderCustomerTel, orderCustomerBirth,
        // orderCustomerOccupation, orderCustomerWeixin, orderCustomerQq, orderDoctorId, orderDoctorName,
        // appointTime "yyyy-MM-dd HH:mm:ss", appointRemark}: books a paid order (2 -> 3)
        s.route("POST", "/proxy/order/appoint", r -> {
            JsonObject o = agentOrder(s, agent(s, r), r.need("orderId"));
            if (Store.num(o, "orderState") != 2) throw StubServer.fail("该订单不是待预约状态");
            String name = r.param("orderCustomerName", "").trim();
            String tel = r.param("orderCustomerTel", "").trim();
            if (name.isEmpty()) throw StubServer.fail("请输入客户真实姓名");
            if (!tel.matches("1\\d{10}")) throw StubServer.fail("请输入正确的手机号");
            Date time = appointTime(r, "appointTime");
            String doctorId = r.param("orderDoctorId", "");
            if (!doctorId.isEmpty() && Store.find(s.store.list("home", "doctors"), "doctorId", doctorId) == null) {
                throw StubServer.fail("医生不存在");
            }
            o.addProperty("orderCustomerName", name);
            o.addProperty("orderCustomerSex", r.intParam("orderCustomerSex", 2));
            o.addProperty("orderCustomerTel", tel);
            for (String k : new String[]{"orderCustomerBirth", "orderCustomerOccupation", "orderCustomerWeixin",
                    "orderCustomerQq", "orderDoctorName", "appointRemark"}) {
                o.addProperty(k, r.param(k, ""));
            }
            o.addProperty("orderDoctorId", doctorId.isEmpty() ? 0 : Integer.parseInt(doctorId));
            o.addProperty("appointTime", Store.time(time));
            o.addProperty("orderState", 3);
            return StubServer.ok(null, "预约成功");
        });
        // U.URL_USED PUT {orderId, orderCode, customerId}: the customer's code of that booked order (3 -> 4)
        s.route("PUT", "/proxy/order/used", r -> {
            JsonObject o = agentOrder(s, agent(s, r), r.need("orderId"));
            if (!Store.eq(o, "customerId", r.param("customerId"))) throw StubServer.fail("订单不存在");
            if (Store.num(o, "orderState") != 3) throw StubServer.fail("该订单不是待验证状态");
            if (!Store.eq(o, "orderCode", r.param("orderCode", "").trim())) throw StubServer.fail("预约码错误");
            o.addProperty("orderState", 4);
            o.addProperty("useTime", Store.time(new Date()));
            return StubServer.ok(null, "验证成功");
        });

        // ---- experience tickets ----
        // U.URL_PROXY_TICKET_COUNT -> ProxyTicketCountBean {rotorNum, flowNum}: the agent's tickets not used or expired
        s.route("GET", "/red/ticketNum/proxy", r -> {
            JsonObject me = agent(s, r);
            JsonObject b = new JsonObject();
            b.addProperty("rotorNum", Store.filter(tickets(s), t -> proxied(t, me) && Store.num(t, "goodsSource") == 1 && Store.num(t, "state") < 2).size());
            b.addProperty("flowNum", Store.filter(tickets(s), t -> proxied(t, me) && Store.num(t, "goodsSource") == 2 && Store.num(t, "state") < 2).size());
            return b;
        });
        // U.URL_PROXY_TICKET_LIST {goodsSource (100 = all), pageNo, pageSize} -> page of ProxyTicketListBean
        s.route("GET", "/red/ticket/Proxy", r -> {
            JsonObject me = agent(s, r);
            String source = r.param("goodsSource", "100");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : Store.filter(tickets(s), t -> proxied(t, me) && ("100".equals(source) || Store.eq(t, "goodsSource", source)))) {
                JsonObject b = t.deepCopy();
                JsonObject owner = AccountApi.customer(s, Store.str(t, "customerId"));
                b.addProperty("customerNickName", Store.str(owner, "customerNickName"));
                b.addProperty("imageUrl", Store.str(owner, "imageUrl"));
                b.addProperty("customerTel", Store.str(owner, "tel"));
                out.add(b);
            }
            out.sort(Comparator.comparingInt(t -> Store.num(t, "state")));
            return StubServer.page(out, r);
        });
        // U.URL_PROXY_TICKET_APPOINT PUT {rgcId, customerId, appointDate}: the agent books the customer's
        // oldest code applied for; it gets a goodsCode, the ticket shows it (state 1)
        s.route("PUT", "/red/ticket/appoint", r -> {
            JsonObject me = agent(s, r);
            JsonObject t = Store.find(tickets(s), "rgcId", r.need("rgcId"));
            if (t == null || !proxied(t, me) || !Store.eq(t, "customerId", r.param("customerId"))) throw StubServer.fail("卡券不存在");
            Date date = appointTime(r, "appointDate");
            List<JsonObject> applied = Store.filter(codes(s), c -> Store.eq(c, "rgcId", Store.str(t, "rgcId")) && Store.num(c, "state") == 0);
            if (applied.isEmpty()) throw StubServer.fail("客户尚未申请预约");
            JsonObject c = applied.get(0);
            String code = String.format("%08d", RANDOM.nextInt(100000000));
            c.addProperty("state", 1);
            c.addProperty("appointDate", Store.time(date));
            c.addProperty("goodsCode", code);
            t.addProperty("appointDate", Store.time(date));
            t.addProperty("goodsCode", code);
            t.addProperty("state", 1); // last: a reader that sees the state sees the code
            return StubServer.ok("", "预约成功");
        });
        // U.URL_CODE_LIST {rgcId, pageNo, pageSize} -> page of CodeListBean (the owner or the agent may read it)
        s.route("GET", "/red/codeList", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject t = Store.find(tickets(s), "rgcId", r.need("rgcId"));
            if (t == null || !(proxied(t, me) || Store.eq(t, "customerId", id(me)))) throw StubServer.fail("卡券不存在");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.filter(codes(s), "rgcId", Store.str(t, "rgcId"))) {
                JsonObject b = MallApi.pick(c, "codeId", "state", "appointDate", "createDate");
                b.add("validityEndTime", t.get("validityEndTime"));
                out.add(b);
            }
            return StubServer.page(out, r);
        });
        // U.URL_FLOWER_MY_GOODS_USE {goodsCode, customerId}: a booked VIP (flower card) ticket is used
        s.route("GET", "/flower/used", r -> useTicket(s, r, true));
        // U.URL_CARD_TICKET_USED {goodsCode, customerId}: a booked experience ticket is used
        s.route("GET", "/red/ticket/used", r -> useTicket(s, r, false));

        // ---- tickets the agent hands out ----
        // U.URL_REWARD_COUNT -> RewardCountBean {waiting, complete, expired}
        s.route("GET", "/proxy/listRewardCount", r -> {
            JsonObject me = agent(s, r);
            int[] n = new int[3];
            for (JsonObject g : Store.filter(rewards(s), "proxyId", id(me))) n[rewardState(g)]++;
            JsonObject b = new JsonObject();
            b.addProperty("waiting", n[0]);
            b.addProperty("complete", n[1]);
            b.addProperty("expired", n[2]);
            return b;
        });
        // U.URL_LIST_REWARD {state 0 waiting | 1 complete | 2 expired, wd (name), pageNo, pageSize} -> page of RewardListBean
        s.route("GET", "/proxy/listReward", r -> {
            JsonObject me = agent(s, r);
            int state = r.intParam("state", 0);
            String wd = r.param("wd", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : Store.filter(rewards(s), "proxyId", id(me))) {
                if (rewardState(g) != state || !Store.str(g, "goodsName").contains(wd)) continue;
                JsonObject b = g.deepCopy();
                b.addProperty("state", state);
                out.add(b);
            }
            return StubServer.page(out, r);
        });
        // U.URL_CUSTOMER_REWARD {prgId, pageNo, pageSize} -> page of RewardCustomerListBean, newest first
        s.route("GET", "/proxy/customerReward", r -> {
            JsonObject g = reward(s, agent(s, r), r.need("prgId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : Store.filter(given(s), "prgId", Store.str(g, "prgId"))) {
                JsonObject c = AccountApi.customer(s, Store.str(h, "customerId"));
                JsonObject b = MallApi.pick(h, "customerId", "rgcId", "countNum", "createDate");
                b.addProperty("customerNickName", Store.str(c, "customerNickName"));
                b.addProperty("imageUrl", Store.str(c, "imageUrl"));
                out.add(0, b);
            }
            return StubServer.page(out, r);
        });
        // U.URL_CUSTOMER_SELL_TICKET POST JSON {prgId, listCustomer [{customerId, countNum}]}: hands tickets
        // to customers the agent follows; each gets an experience ticket (goodsSource 3) of that many times
        s.route("POST", "/proxy/giveReward", r -> {
            JsonObject me = agent(s, r);
            JsonObject g = reward(s, me, r.need("prgId"));
            if (rewardState(g) == 2) throw StubServer.fail("卡券已过期");
            JsonElement list = r.jsonObject() == null ? null : r.jsonObject().get("listCustomer");
            if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw StubServer.fail("请选择派发对象");
            int sum = 0;
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                if (Store.num(line, "countNum") < 1) throw StubServer.fail("派发数量有误");
                if (MeApi.findFollow(s.store.list("accounts", "follows"), id(me), Store.str(line, "customerId")) == null) {
                    throw StubServer.fail("只能派发给关注的用户");
                }
                sum += Store.num(line, "countNum");
            }
            if (sum > Store.num(g, "surplusNum")) throw StubServer.fail("已超过可派发数量");
            g.addProperty("surplusNum", Store.num(g, "surplusNum") - sum);
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                int n = Store.num(line, "countNum");
                JsonObject t = new JsonObject();
                t.addProperty("customerId", Store.num(line, "customerId"));
                t.addProperty("proxyCustomerId", Store.num(me, "customerId"));
                t.add("prgId", g.get("prgId"));
                for (String k : new String[]{"goodsName", "institutionId", "institutionName", "institutionType", "validityEndTime"}) {
                    t.add(k, g.get(k));
                }
                t.addProperty("goodsPrice", Store.dbl(g, "goodsPrice"));
                t.addProperty("goodsCode", "");
                t.addProperty("goodsSource", 3);
                t.addProperty("appointDate", "");
                t.addProperty("state", 0);
                t.addProperty("countNum", n);
                t.addProperty("surplusNum", n);
                Store.insert(tickets(s), "rgcId", t);
                JsonObject h = new JsonObject();
                h.add("prgId", g.get("prgId"));
                h.addProperty("customerId", Store.num(line, "customerId"));
                h.add("rgcId", t.get("rgcId"));
                h.addProperty("countNum", n);
                h.addProperty("createDate", Store.time(new Date()));
                Store.insert(given(s), "prcId", h);
            }
            return StubServer.ok("", "派发成功");
        });
    }

    /** Uses the booked ticket with that goodsCode of the customer, when the agent serves it. */
    private static Object useTicket(StubServer s, Request r, boolean flower) {
        JsonObject me = agent(s, r);
        String code = r.need("goodsCode").trim();
        JsonObject t = Store.find(tickets(s), "goodsCode", code);
        if (t == null || (Store.num(t, "goodsSource") == 2) != flower || !Store.eq(t, "customerId", r.param("customerId"))) {
            throw StubServer.fail("券码无效");
        }
        if (!proxied(t, me)) throw StubServer.fail("该券不是由您服务");
        if (Store.num(t, "state") != 1) throw StubServer.fail(Store.num(t, "state") == 0 ? "该券尚未预约" : "该券已使用或已过期");
        JsonObject c = Store.find(codes(s), "goodsCode", code);
        if (c != null) c.addProperty("state", 2);
        boolean left = Store.num(t, "surplusNum") > 0
                || !Store.filter(codes(s), x -> Store.eq(x, "rgcId", Store.str(t, "rgcId")) && Store.num(x, "state") < 2).isEmpty();
        t.addProperty("state", left ? 0 : 2);
        t.addProperty("goodsCode", "");
        t.addProperty("useDate", Store.time(new Date()));
        return StubServer.ok(null, "核销成功");
    }

    /** The logged-in agent (customerFlag 2). */
    static JsonObject agent(StubServer s, Request r) {
        JsonObject me = s.requireUser(r);
        if (Store.num(me, "customerFlag") != 2) throw StubServer.fail("您还不是代理");
        return me;
    }

    /** An order the agent showed (its showCustomerId). */
    static JsonObject agentOrder(StubServer s, JsonObject me, String orderId) {
        JsonObject o = Store.find(OrderApi.orders(s), "orderId", orderId);
        if (o == null || !Store.eq(o, "showCustomerId", id(me))) throw StubServer.fail("订单不存在");
        return o;
    }

    static JsonObject reward(StubServer s, JsonObject me, String prgId) {
        JsonObject g = Store.find(rewards(s), "prgId", prgId);
        if (g == null || !Store.eq(g, "proxyId", id(me))) throw StubServer.fail("卡券不存在");
        return g;
    }

    /** 0 may be handed out, 1 all handed out, 2 expired. */
    static int rewardState(JsonObject g) {
        if (Store.num(g, "surplusNum") <= 0) return 1;
        return Store.str(g, "validityEndTime").compareTo(Store.time(new Date())) < 0 ? 2 : 0;
    }

    static boolean proxied(JsonObject t, JsonObject me) {
        return Store.eq(t, "proxyCustomerId", id(me));
    }

    static JsonArray tickets(StubServer s) {
        return s.store.list("me", "rewardGoods");
    }

    static JsonArray codes(StubServer s) {
        return s.store.list("me", "ticketCodes");
    }

    static JsonArray rewards(StubServer s) {
        return s.store.list(AREA, "rewards");
    }

    static JsonArray given(StubServer s) {
        return s.store.list(AREA, "rewardCustomers");
    }

    /** The appointment time the agent picked: a "yyyy-MM-dd HH:mm:ss" time, not before now (2 minutes' grace). */
    private static Date appointTime(Request r, String key) {
        Date time = Store.parse(r.param(key, ""));
        if (time == null) throw StubServer.fail("请选择预约时间");
        if (time.getTime() < System.currentTimeMillis() - 120000) throw StubServer.fail("预约时间不能早于当前时间");
        return time;
    }
}
