// Stands in for the app's backend: endpoints of the orders: confirm, submit, pay, order lists and details area.
// Data: data.json "orders": {"orders" [{orderId, orderNo, goodsServiceNo (one per submit), customerId,
// goodsId, goodsNum, orderState (1 unpaid, 2 paid, 3 booked, 4 used, 5 finished, 6 reviewed, 8 refunding,
// 10 refunded, 11 cancelled), orderType, shouldPay, actualPay, completePay, getPoint, redId, shopRedId,
// payType, showCustomerId, goodsRobId, orderTime, expireTime, payTime, outTime, orderCode}], "refunds"}.
// Coupons are the customers' "me"."redTickets" (ticketType 1 deducts the online deposit, 2 the amount
// paid at the institution; usable while state 0, not expired, fullConsume <= that amount, and
// institutionId / classOneId, when a coupon has them, match the goods); a submit marks them used.
// Payment: /order/pay answers the pay request but leaves the order unpaid; StubServer.markPaid stands
// for the payment service's notice.
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class OrderApi {

    static final String AREA = "orders";

    public static void register(StubServer s) {
        // U.mOrderSettle: JSON array of {goodsId, goodsNum, showCustomerId, goodsRobId} -> MallConfirmOrderBean
        s.route("POST", "/order/settle", r -> {
            JsonObject user = s.requireUser(r);
            JsonArray lines = r.jsonArray();
            if (lines == null || lines.size() == 0) throw StubServer.fail("请选择要结算的商品");
            JsonArray goodList = new JsonArray();
            double online = 0, shop = 0;
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = orderable(s, line);
                int num = Store.num(line, "goodsNum");
                JsonObject o = g.deepCopy();
                o.add("institutionName", MallApi.institution(s, Store.num(g, "institutionId")).get("institutionName"));
                o.addProperty("goodsNum", num);
                JsonObject rob = Store.find(s.store.list("flower", "robs"), "goodsRobId", Store.num(line, "goodsRobId"));
                if (rob != null) o.add("platformPrice", rob.get("robPrice"));
                o.addProperty("onlinePay", round(Store.dbl(g, "onlinePay") * num));
                o.addProperty("shopPay", round(Store.dbl(g, "shopPay") * num));
                o.addProperty("redNum", usableTickets(s, user, g, 1, Store.dbl(o, "onlinePay")).size());
                o.addProperty("shopRedNum", usableTickets(s, user, g, 2, Store.dbl(o, "shopPay")).size());
                online += Store.dbl(o, "onlinePay");
                shop += Store.dbl(o, "shopPay");
                goodList.add(o);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("onLinePayCount", round(online));
            bean.addProperty("shopPayCount", round(shop));
            bean.addProperty("pointCount", (int) online);
            bean.add("goodList", goodList);
            return bean;
        });
        // U.URL_RED_TICKET_ORDER: {goodsId, ticketType, price} -> the user's coupons usable on it
        s.route("GET", "/red/ticketOrder", r -> {
            JsonObject user = s.requireUser(r);
            JsonObject g = MallApi.goods(s, r.need("goodsId"));
            JsonArray out = new JsonArray();
            for (JsonObject t : usableTickets(s, user, g, r.intParam("ticketType", 1), Double.parseDouble(r.param("price", "0")))) {
                out.add(Store.copyWithout(t, "customerId", "orderId", "ticketType"));
            }
            return out;
        });
        // U.URL_OrderSubmit: UpPayMallBean {actualPay, completePay, buyFrom, orderGoodsMap [{goodsId, goodsNum,
        // showCustomerId, goodsRobId, redId?, shopRedId?}]} -> PayMallSubmitBean; one order per line
        s.route("POST", "/order/submit", r -> {
            JsonObject user = s.requireUser(r);
            JsonObject body = r.jsonObject();
            JsonArray lines = body == null || !body.has("orderGoodsMap") ? null : body.getAsJsonArray("orderGoodsMap");
            if (lines == null || lines.size() == 0) throw StubServer.fail("请选择要购买的商品");
            String serviceNo = "GS" + System.currentTimeMillis() + UUID.randomUUID().toString().substring(0, 4);
            List<JsonObject> made = new ArrayList<>();
            double total = 0;
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = orderable(s, line);
                int num = Store.num(line, "goodsNum");
                double online = Store.dbl(g, "onlinePay") * num, shop = Store.dbl(g, "shopPay") * num;
                JsonObject red = ticket(s, user, g, line, "redId", 1, online);
                JsonObject shopRed = ticket(s, user, g, line, "shopRedId", 2, shop);
                JsonObject o = new JsonObject();
                o.add("customerId", user.get("customerId"));
                o.add("goodsId", g.get("goodsId"));
                o.addProperty("goodsNum", num);
                o.addProperty("goodsServiceNo", serviceNo);
                o.addProperty("orderState", 1);
                o.addProperty("orderType", Store.num(line, "goodsRobId") > 0 ? 2 : 1);
                JsonObject rob = Store.find(s.store.list("flower", "robs"), "goodsRobId", Store.num(line, "goodsRobId"));
                o.addProperty("shouldPay", round((rob == null ? Store.dbl(g, "platformPrice") : Store.dbl(rob, "robPrice")) * num));
                o.addProperty("actualPay", round(online - (red == null ? 0 : Store.dbl(red, "minusConsume"))));
                o.addProperty("completePay", round(shop - (shopRed == null ? 0 : Store.dbl(shopRed, "minusConsume"))));
                o.addProperty("getPoint", (int) Store.dbl(o, "actualPay"));
                o.addProperty("redId", red == null ? 0 : Store.num(red, "rcId"));
                o.addProperty("shopRedId", shopRed == null ? 0 : Store.num(shopRed, "rcId"));
                o.addProperty("payType", 0);
                o.addProperty("showCustomerId", Store.num(line, "showCustomerId"));
                o.addProperty("goodsRobId", Store.num(line, "goodsRobId"));
                if (rob != null) rob.addProperty("robSellNum", Store.num(rob, "robSellNum") + num);
                o.addProperty("orderTime", Store.time(new Date()));
                o.addProperty("expireTime", Store.time(new Date(System.currentTimeMillis() + 30 * 60 * 1000L)));
                Store.insert(orders(s), "orderId", o);
                o.addProperty("orderNo", 20000000 + Store.num(o, "orderId"));
                for (JsonObject t : new JsonObject[]{red, shopRed}) {
                    if (t != null) {
                        t.addProperty("state", 1);
                        t.addProperty("useDate", Store.time(new Date()));
                        t.add("orderId", o.get("orderId"));
                    }
                }
                total += Store.dbl(o, "actualPay");
                made.add(o);
            }
            if (Store.num(body, "buyFrom") == 2) {
                for (JsonObject o : made) {
                    Store.remove(s.store.list(MallApi.AREA, "carts"), c -> Store.eq(c, "customerId", Store.str(user, "customerId"))
                            && Store.eq(c, "goodsId", Store.str(o, "goodsId")));
                }
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("orderCount", round(total));
            bean.addProperty("goodsServiceNo", serviceNo);
            bean.add("orderNo", made.get(0).get("orderNo"));
            return bean;
        });
        // U.URL_OrderPay: PayMallBean {payType (1 WeChat, 2 Alipay), actualPay, goodsServiceNo, orderNo} ->
        // the pay request for that channel; the order stays unpaid until the payment service's notice
        s.route("POST", "/order/pay", r -> {
            JsonObject user = s.requireUser(r);
            List<JsonObject> unpaid = payable(s, user, r.param("goodsServiceNo"), r.param("orderNo"));
            if (unpaid.isEmpty()) throw StubServer.fail("订单不存在或已支付");
            double amount = 0;
            for (JsonObject o : unpaid) {
                amount += Store.dbl(o, "actualPay");
                o.addProperty("payType", r.intParam("payType", 1));
            }
            String tradeNo = Store.str(unpaid.get(0), "goodsServiceNo");
            return payRequest(r.intParam("payType", 1), tradeNo, String.valueOf(round(amount)));
        });
        // U.URL_ORDERS (list): {orderState ("" = all)} -> OrderHTTPBean, newest first
        s.route("GET", "/orders", r -> {
            JsonObject user = s.requireUser(r);
            String state = r.param("orderState", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : Store.filter(orders(s), "customerId", Store.str(user, "customerId"))) {
                if (!state.isEmpty() && !Store.eq(o, "orderState", state)) continue;
                JsonObject g = MallApi.goods(s, Store.str(o, "goodsId"));
                JsonObject row = MallApi.pick(o, "orderId", "orderNo", "orderState", "orderType", "goodsServiceNo",
                        "goodsNum", "shouldPay", "actualPay", "expireTime", "customerId");
                row.add("goodsName", g.get("goodsName"));
                row.add("goodsImageOneUrl", g.get("goodsImageOneUrl"));
                out.add(0, row);
            }
            return StubServer.page(out, r);
        });
        // U.URL_ORDER GET: {orderId} -> MallOrderDetailsBean (for its customer or the agent who showed it)
        s.route("GET", "/order", r -> detail(s, order(s, s.requireUser(r), r.need("orderId"), true)));
        // U.URL_ORDER DELETE: {orderId}; a paid order that is not used yet cannot be deleted
        s.route("DELETE", "/order", r -> {
            JsonObject o = order(s, s.requireUser(r), r.need("orderId"), true);
            int state = Store.num(o, "orderState");
            if (state == 2 || state == 3 || state == 8) throw StubServer.fail("订单已支付，请先申请退款");
            orders(s).remove(o);
            for (JsonObject t : Store.filter(tickets(s), "orderId", Store.str(o, "orderId"))) {
                if (state == 1) {
                    t.addProperty("state", 0);
                    t.remove("orderId");
                }
            }
            return StubServer.ok(null, "删除成功");
        });
        // U.URL_REFUND: {orderId, refundReason (1 personal, 2 hospital), refundReasonPersion,
        // refundReasonInstitution (1-8, 8 = other), refundOtherReason}; only a paid, unused order
        s.route("POST", "/order/refund", r -> {
            JsonObject o = order(s, s.requireUser(r), r.need("orderId"), false);
            int state = Store.num(o, "orderState");
            if (state != 2 && state != 3) throw StubServer.fail("该订单不能申请退款");
            int reason = r.intParam("refundReason", 1);
            int index = r.intParam(reason == 1 ? "refundReasonPersion" : "refundReasonInstitution", 1);
            if (index == 8 && r.param("refundOtherReason", "").trim().isEmpty()) throw StubServer.fail("请输入退款原因");
            JsonObject refund = new JsonObject();
            refund.add("orderId", o.get("orderId"));
            refund.addProperty("refundReason", reason);
            refund.addProperty("refundReasonIndex", index);
            refund.addProperty("refundOtherReason", r.param("refundOtherReason", ""));
            refund.add("refundMoney", o.get("actualPay"));
            refund.addProperty("applyTime", Store.time(new Date()));
            s.store.list(AREA, "refunds").add(refund);
            o.addProperty("orderState", 8);
            return StubServer.ok(null, "退款申请已提交");
        });
        // U.URL_STATE PUT: {orderId, orderState}; the customer may only finish a used order (4 -> 5)
        s.route("PUT", "/order/state", r -> {
            JsonObject o = order(s, s.requireUser(r), r.need("orderId"), false);
            if (Store.num(o, "orderState") != 4 || r.intParam("orderState", 0) != 5) throw StubServer.fail("订单状态有误");
            o.addProperty("orderState", 5);
            o.addProperty("completeTime", Store.time(new Date()));
            return StubServer.ok(null, "订单已完成");
        });
        // U.URL_BEGIN: {orderId} -> CommitCommentBean, for a finished order
        s.route("GET", "/evaluate/begin", r -> {
            JsonObject o = order(s, s.requireUser(r), r.need("orderId"), false);
            if (Store.num(o, "orderState") != 5) throw StubServer.fail("订单完成后才能评价");
            JsonObject g = MallApi.goods(s, Store.str(o, "goodsId"));
            JsonObject info = MallApi.pick(g, "goodsId", "goodsName", "goodsImageOneUrl");
            info.add("goodsNum", o.get("goodsNum"));
            info.add("onlinePay", o.get("actualPay"));
            JsonObject bean = new JsonObject();
            bean.add("goodInfo", info);
            bean.add("labelList", MallApi.list(s, "labels").deepCopy());
            return bean;
        });
        // U.URL_Evaluate POST: {orderId, goodsId, 4 ratings, evaluateContent, evaluateImageUrl, evaluateLabels}
        s.route("POST", "/evaluate", r -> {
            JsonObject o = order(s, s.requireUser(r), r.need("orderId"), false);
            if (Store.num(o, "orderState") != 5) throw StubServer.fail("订单完成后才能评价");
            String content = r.param("evaluateContent", "").trim();
            if (content.isEmpty()) throw StubServer.fail("请输入评价内容");
            JsonObject e = new JsonObject();
            e.add("orderId", o.get("orderId"));
            e.add("goodsId", o.get("goodsId"));
            e.add("customerId", o.get("customerId"));
            for (String k : new String[]{"environmentEvaluate", "professionalEvaluate", "serviceEvaluate", "effectEvaluate"}) {
                double v = Double.parseDouble(r.param(k, "3"));
                if (v < 1 || v > 5) throw StubServer.fail("评分有误");
                e.addProperty(k, v);
            }
            e.addProperty("evaluateContent", content);
            String urls = r.param("evaluateImageUrl", "");
            e.addProperty("evaluateImageUrl", urls.equals("null") ? "" : urls);
            String labels = r.param("evaluateLabels", "");
            e.addProperty("evaluateLabels", labels.equals("null") ? "" : labels);
            e.addProperty("createDate", Store.now());
            e.addProperty("seeCount", 0);
            Store.insert(MallApi.list(s, "evaluates"), "orderEvaluateId", e);
            o.addProperty("orderState", 6);
            return StubServer.ok(null, "评价成功");
        });
    }

    /** The payment service's notice: the unpaid orders of a submit (goodsServiceNo) or one order (orderNo) become paid. */
    static int markPaid(StubServer s, String goodsServiceNoOrOrderNo) {
        int n = 0;
        for (JsonObject o : Store.filter(orders(s), x -> Store.num(x, "orderState") == 1
                && (Store.eq(x, "goodsServiceNo", goodsServiceNoOrOrderNo) || Store.eq(x, "orderNo", goodsServiceNoOrOrderNo)))) {
            o.addProperty("orderState", 2);
            o.addProperty("payTime", Store.time(new Date()));
            o.addProperty("outTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 180L * 24 * 3600 * 1000)));
            o.addProperty("orderCode", String.format("%08d", Math.abs(UUID.randomUUID().hashCode()) % 100000000));
            if (Store.num(o, "payType") == 0) o.addProperty("payType", 1);
            MallApi.goods(s, Store.str(o, "goodsId")).addProperty("sellNum",
                    Store.num(MallApi.goods(s, Store.str(o, "goodsId")), "sellNum") + Store.num(o, "goodsNum"));
            n++;
        }
        return n;
    }

    static JsonArray orders(StubServer s) {
        return s.store.list(AREA, "orders");
    }

    static JsonArray tickets(StubServer s) {
        return s.store.list("me", "redTickets");
    }

    /** The user's order (or, when agentToo, one the user showed as agent). */
    static JsonObject order(StubServer s, JsonObject user, String orderId, boolean agentToo) {
        JsonObject o = Store.find(orders(s), "orderId", orderId);
        String me = Store.str(user, "customerId");
        if (o == null || !(Store.eq(o, "customerId", me) || agentToo && Store.eq(o, "showCustomerId", me))) {
            throw StubServer.fail("订单不存在");
        }
        return o;
    }

    /** The goods of a settle/submit line, when it can be bought in that amount (of a running sale with stock left). */
    private static JsonObject orderable(StubServer s, JsonObject line) {
        JsonObject g = MallApi.goods(s, Store.str(line, "goodsId"));
        if (!HomeApi.onSale(g)) throw StubServer.fail(Store.str(g, "goodsName") + " 已下架");
        int num = Store.num(line, "goodsNum");
        int max = Math.min(Store.num(g, "mostNum"), Store.num(g, "surplusNum"));
        if (num < 1 || num > max) throw StubServer.fail(Store.str(g, "goodsName") + " 最多只能购买" + max + "件");
        if (Store.num(line, "goodsRobId") > 0) {
            JsonObject rob = FlowerApi.rob(s, Store.str(line, "goodsRobId"));
            if (FlowerApi.robState(rob) != 1) {
                throw StubServer.fail(FlowerApi.begin(rob).after(Calendar.getInstance()) ? "抢购尚未开始" : "抢购已结束");
            }
            int left = Store.num(rob, "robNum") - Store.num(rob, "robSellNum");
            if (num > left) throw StubServer.fail(left > 0 ? "抢购仅剩" + left + "件" : "已抢光");
        }
        return g;
    }

    /** The user's unused, unexpired coupons of a type that apply to the goods at that price. */
    static List<JsonObject> usableTickets(StubServer s, JsonObject user, JsonObject g, int type, double price) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return Store.filter(tickets(s), t -> Store.eq(t, "customerId", Store.str(user, "customerId"))
                && Store.num(t, "ticketType") == type && Store.num(t, "state") == 0
                && Store.str(t, "endDate").compareTo(today) >= 0
                && Store.dbl(t, "fullConsume") <= price
                && (Store.num(t, "institutionId") == 0 || Store.eq(t, "institutionId", Store.str(g, "institutionId")))
                && (Store.num(t, "classOneId") == 0 || Store.eq(t, "classOneId", Store.str(g, "classOneId"))));
    }

    /** The coupon a submit line names under key (rcId), checked against the rules; null when none. */
    private static JsonObject ticket(StubServer s, JsonObject user, JsonObject g, JsonObject line, String key, int type, double price) {
        String rcId = Store.str(line, key);
        if (rcId == null || rcId.isEmpty() || rcId.equals("0")) return null;
        for (JsonObject t : usableTickets(s, user, g, type, price)) if (Store.eq(t, "rcId", rcId)) return t;
        throw StubServer.fail("优惠券不可用");
    }

    private static List<JsonObject> payable(StubServer s, JsonObject user, String serviceNo, String orderNo) {
        return Store.filter(orders(s), o -> Store.eq(o, "customerId", Store.str(user, "customerId")) && Store.num(o, "orderState") == 1
                && (serviceNo != null && !serviceNo.isEmpty() ? Store.eq(o, "goodsServiceNo", serviceNo) : Store.eq(o, "orderNo", orderNo)));
    }

    /** MallOrderDetailsBean: the order with its goods, institution and customer. */
    private static JsonObject detail(StubServer s, JsonObject o) {
        JsonObject d = o.deepCopy();
        JsonObject g = MallApi.goods(s, Store.str(o, "goodsId"));
        for (String k : new String[]{"goodsImageOneUrl", "goodsName", "classOneName", "classTwoName", "projectName", "institutionId"}) d.add(k, g.get(k));
        d.add("goodProjectNames", g.get("projectName"));
        JsonObject inst = MallApi.institution(s, Store.num(g, "institutionId"));
        for (String k : new String[]{"institutionName", "institutionAddress", "contactsTel", "longitude", "latitude",
                "provinceName", "cityName", "areaName"}) d.add(k, inst.get(k));
        JsonObject c = AccountApi.customer(s, Store.str(o, "customerId"));
        if (c != null) {
            d.add("customerName", c.get("customerNickName"));
            d.add("customerImageUrl", c.get("imageUrl"));
            d.add("customerTel", c.get("tel"));
        }
        return d;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** What the pay SDK is handed: Alipay's order string (payType 2) or WeChat's PayReq fields. */
    static JsonObject payRequest(int payType, String tradeNo, String amount) {
        JsonObject bean = new JsonObject();
        if (payType == 2) {
            // The order string has no sign or sign_type parameter, and its biz_content is not
            // URL-encoded. A backend building an order string for Alipay's app payment signs it
            // with the merchant's private key before handing it to the SDK.
            bean.addProperty("orderString", "app_id=2016000000000000&method=alipay.trade.app.pay&charset=utf-8"
                    + "&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount + "\"}");
        } else {
            bean.addProperty("appid", "YOUR_WECHAT_APP_ID");
            bean.addProperty("partnerid", "1500000000");
            // The prepay id is built locally from the trade number. WeChat Pay's unified order
            // call does not return it, so the WeChat SDK cannot open a real payment with it.
            bean.addProperty("prepayid", "wx" + tradeNo);
            bean.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            bean.addProperty("timestamp", System.currentTimeMillis() / 1000);
            bean.addProperty("package", "Sign=WXPay");
            // This sign hashes only the trade number and the amount. WeChat Pay expects a
            // signature over the PayReq fields (appid, noncestr, package, partnerid, prepayid,
            // timestamp), sorted by name and keyed with the merchant's API key.
            bean.addProperty("sign", StubServer.md5(tradeNo + amount));
        }
        return bean;
    }
}
