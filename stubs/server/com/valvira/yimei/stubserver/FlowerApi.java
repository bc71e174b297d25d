// Stands in for the app's backend: endpoints of the flower card (VIP) and its tickets, the flash sales
// (goods robs, their ads and reminders) and the lucky wheel (rotor).
// Data: data.json "flower":
//   card {price, chooseNum (free projects a member may claim), validityDays, serviceCustomerId (the
//     tickets' proxyCustomerId), bannerImgOne, bannerImgTwo},
//   flowerGoods [{fgId, goodsName, goodsPrice, institutionId, sellGoodsNum, validityEndTime}] (the projects),
//   cardOrders [{fcoId, customerId, payType, price, state 0 unpaid | 1 paid, createDate}],
//   members [{customerId, validityEndTime}] (a paid or redeemed card; it stays in force until then),
//   redeemCodes [{redeemCode, used}] (none in the seed),
//   robAds [AdBean], robs [{goodsRobId, goodsId, robPrice, robNum, robSellNum, startInHours (from the
//     current whole hour), hours}], robReminds [{customerId, goodsId, goodsRobId}],
//   rotor {activityNum, chances (per customer)}, rotorPrizes [{rpId, prizeName, prizeType 1 none | 2 points |
//     3 tail-money card | 4 experience ticket, prizeCategory, prizeUnit, prizeImageUrl, prizePoint, weight}],
//   rotorChances {customerId: chances left}, rotorDraws [{rclId, customerId, rpId, drawTime}],
//   rotorRewards [{rcrId, rclId, customerId, rpId, picked 0|1, useDate}] (won prizes; picked ones are listed).
// A chosen flower project becomes a "me"."rewardGoods" ticket with goodsSource 2 (read by /red/ticketInfo).
// Payment answers a pay request but leaves the card unpaid; markCardPaid stands for the payment notice.
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import static com.valvira.yimei.stubserver.MeApi.id;

public class FlowerApi {
    static final String AREA = "flower";
    private static final Random RANDOM = new Random();

    /** Called once by StubServer.start(). */
    public static void register(StubServer s) {
        // ---- flower card ----
        // U.URL_FLOWER_GOODS -> List<FlowerCardVipBean.FlowerGoodsListBean> (the card's projects)
        s.route("GET", "/flower/goods", r -> flowerGoods(s, s.user(r)));
        // U.URL_FLOWER_PAY: form {redeemCode} activates a card; JSON PayMallBean {payType 1 WeChat | 2 Alipay}
        // -> BuyPackByWXBean / BuyPackByALBean, the card order stays unpaid
        s.route("POST", "/flower/pay", r -> {
            JsonObject me = s.requireUser(r);
            String code = r.param("redeemCode");
            if (code != null) {
                JsonObject rc = Store.find(list(s, "redeemCodes"), "redeemCode", code.trim());
                if (rc == null) throw StubServer.fail("兑换码不存在");
                if (Store.num(rc, "used") == 1) throw StubServer.fail("兑换码已被使用");
                rc.addProperty("used", 1);
                rc.addProperty("customerId", id(me));
                makeMember(s, me);
                return StubServer.ok(null, "兑换成功");
            }
            if (member(s, me) != null) throw StubServer.fail("您已是花花卡会员");
            JsonObject o = new JsonObject();
            o.addProperty("customerId", id(me));
            o.addProperty("payType", r.intParam("payType", 1));
            o.addProperty("price", Store.dbl(card(s), "price"));
            o.addProperty("state", 0);
            o.addProperty("createDate", Store.time(new Date()));
            Store.insert(list(s, "cardOrders"), "fcoId", o);
            String tradeNo = "FC" + Store.str(o, "fcoId");
            return OrderApi.payRequest(Store.num(o, "payType"), tradeNo, Store.str(o, "price"));
        });
        // U.URL_FLOWER_INFO -> FlowerCardVipBean of the member; refused to a non-member
        s.route("GET", "/flower/infos", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject m = requireMember(s, me);
            JsonObject card = card(s);
            List<JsonObject> mine = tickets(s, me);
            int used = 0;
            for (JsonObject t : mine) if (Store.num(t, "state") >= 2) used++;
            JsonObject o = new JsonObject();
            o.add("imageUrl", me.get("imageUrl"));
            o.add("customerNickName", me.get("customerNickName"));
            o.add("bannerImgOne", card.get("bannerImgOne"));
            o.add("bannerImgTwo", card.get("bannerImgTwo"));
            o.addProperty("validityEndStrTime", Store.str(m, "validityEndTime"));
            o.addProperty("chooseCount", mine.size());
            o.addProperty("usedCount", used);
            o.addProperty("surplusCount", Math.max(0, Store.num(card, "chooseNum") - mine.size()));
            o.add("flowerGoodsList", flowerGoods(s, me));
            JsonArray goods = new JsonArray();
            for (JsonObject g : Store.filter(s.store.list("goods", "goods"), g -> Store.num(g, "isFlower") == 1
                    && HomeApi.onSale(g))) {
                goods.add(MallApi.goodsRow(s, g));
            }
            o.add("goodsList", goods);
            return o;
        });
        // U.URL_FLOWER_CHOOSE {fgId}: a member claims a free project, it becomes his ticket
        s.route("GET", "/flower/choose", r -> {
            JsonObject me = s.requireUser(r);
            requireMember(s, me);
            JsonObject fg = Store.find(list(s, "flowerGoods"), "fgId", r.need("fgId"));
            if (fg == null) throw StubServer.fail("项目不存在");
            List<JsonObject> mine = tickets(s, me);
            if (Store.find(toArray(mine), "fgId", Store.str(fg, "fgId")) != null) throw StubServer.fail("该项目已领取");
            if (mine.size() >= Store.num(card(s), "chooseNum")) throw StubServer.fail("免费项目已领完");
            JsonObject inst = MallApi.institution(s, Store.num(fg, "institutionId"));
            JsonObject t = new JsonObject();
            t.addProperty("customerId", id(me));
            t.addProperty("proxyCustomerId", Store.num(card(s), "serviceCustomerId"));
            t.addProperty("fgId", Store.num(fg, "fgId"));
            t.add("goodsName", fg.get("goodsName"));
            t.add("goodsPrice", fg.get("goodsPrice"));
            t.addProperty("goodsCode", "");
            t.add("institutionId", fg.get("institutionId"));
            t.add("institutionName", inst.get("institutionName"));
            t.add("institutionType", inst.get("institutionType"));
            t.addProperty("goodsSource", 2);
            t.add("validityEndTime", fg.get("validityEndTime"));
            t.addProperty("appointDate", "");
            t.addProperty("state", 0);
            t.addProperty("countNum", 1);
            t.addProperty("surplusNum", 1);
            Store.insert(s.store.list("me", "rewardGoods"), "rgcId", t);
            return StubServer.ok(null, "领取成功");
        });
        // U.URL_FLOWER_MY_GOODS_LIST_COUNT -> FlowerVipTicketCountBean {waitingCount (state 0, 1), usedCount (2..)}
        s.route("GET", "/flower/myGoodsCount", r -> {
            List<JsonObject> mine = tickets(s, s.requireUser(r));
            int waiting = 0;
            for (JsonObject t : mine) if (Store.num(t, "state") < 2) waiting++;
            JsonObject o = new JsonObject();
            o.addProperty("waitingCount", String.valueOf(waiting));
            o.addProperty("usedCount", String.valueOf(mine.size() - waiting));
            return o;
        });
        // U.URL_FLOWER_MY_GOODS_LIST {state? "0" waiting | "2" used, pageNo, pageSize} -> page of VipTicketGoodBean
        s.route("GET", "/flower/myGoods", r -> {
            String state = r.param("state", "");
            List<JsonObject> l = Store.filter(toArray(tickets(s, s.requireUser(r))), t -> state.isEmpty()
                    || (state.equals("0") ? Store.num(t, "state") < 2 : Store.num(t, "state") >= 2));
            return StubServer.page(l, r);
        });

        // ---- flash sales ----
        // U.URL_AD_LIST_ROB -> List<AdBean> (one per tab)
        s.route("GET", "/ad/listRob", r -> list(s, "robAds"));
        // U.URL_GOODS_ROB {state 1 now | 2 later today | 3 tomorrow, pageNo, pageSize} -> page of FlashSaleHttpBean
        s.route("GET", "/goods/rob", r -> {
            JsonObject me = s.user(r);
            int state = r.intParam("state", 1);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rob : robsByBegin(s)) {
                if (robState(rob) == state) out.add(robRow(s, rob, me));
            }
            return StubServer.page(out, r);
        });
        // U.URL_GOODS_ROB_REMIND POST {goodsId, goodsRobId}: remind me before a sale starts
        s.route("POST", "/goods/robRemind", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject rob = rob(s, r.need("goodsRobId"));
            if (robState(rob) == 1) throw StubServer.fail("已开抢，无需提醒");
            if (reminded(s, me, rob)) throw StubServer.fail("已设置提醒");
            JsonObject o = new JsonObject();
            o.addProperty("customerId", id(me));
            o.addProperty("goodsId", Store.num(rob, "goodsId"));
            o.addProperty("goodsRobId", Store.num(rob, "goodsRobId"));
            list(s, "robReminds").add(o);
            return StubServer.ok(null, "设置提醒成功");
        });
        // U.URL_GOODS_ROB_REMIND DELETE {goodsRobId}
        s.route("DELETE", "/goods/robRemind", r -> {
            JsonObject me = s.requireUser(r);
            String robId = r.need("goodsRobId");
            if (Store.remove(list(s, "robReminds"), o -> Store.eq(o, "customerId", id(me))
                    && Store.eq(o, "goodsRobId", robId)) == 0) throw StubServer.fail("未设置提醒");
            return StubServer.ok(null, "提醒已取消");
        });

        // ---- lucky wheel ----
        // U.URL_ROTOR_INFO -> LotteryDetailBean {prizeCount (my chances left), prizeList, rewardList (winners)}
        s.route("GET", "/rotor/infos", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject o = new JsonObject();
            o.addProperty("prizeCount", chances(s, me));
            JsonArray prizes = new JsonArray();
            for (JsonObject p : Store.filter(list(s, "rotorPrizes"), p -> true)) {
                JsonObject i = MallApi.pick(p, "rpId", "prizeImageUrl");
                i.add("activityNum", rotor(s).get("activityNum"));
                prizes.add(i);
            }
            o.add("prizeList", prizes);
            JsonArray winners = new JsonArray();
            for (JsonObject w : Store.filter(list(s, "rotorRewards"), w -> Store.num(w, "picked") == 1)) {
                JsonObject c = AccountApi.customer(s, Store.str(w, "customerId"));
                JsonObject b = MallApi.pick(prize(s, Store.str(w, "rpId")), "prizeName", "prizeType", "prizeCategory", "prizeUnit");
                b.add("rcrId", w.get("rcrId"));
                b.add("customerNickName", c == null ? null : c.get("customerNickName"));
                b.add("imageUrl", c == null ? null : c.get("imageUrl"));
                winners.add(b);
            }
            o.add("rewardList", winners);
            return o;
        });
        // U.URL_ROTOR_GO {activityNum}: spends a chance and draws a prize (by weight) -> PrizeResultBean
        s.route("GET", "/rotor/go", r -> {
            JsonObject me = s.requireUser(r);
            if (!r.need("activityNum").equals(Store.str(rotor(s), "activityNum"))) throw StubServer.fail("活动不存在");
            int left = chances(s, me);
            if (left <= 0) throw StubServer.fail("抽奖次数用完啦~");
            map(s, "rotorChances").addProperty(id(me), left - 1);
            JsonObject p = draw(s);
            JsonObject d = new JsonObject();
            d.addProperty("customerId", id(me));
            d.add("rpId", p.get("rpId"));
            d.addProperty("drawTime", Store.time(new Date()));
            Store.insert(list(s, "rotorDraws"), "rclId", d);
            JsonObject b = MallApi.pick(p, "rpId", "prizeName", "prizeType", "prizeImageUrl", "prizeCategory", "prizeUnit");
            b.add("rclId", d.get("rclId"));
            if (Store.num(p, "prizeType") != 1) {
                JsonObject w = new JsonObject();
                w.add("rclId", d.get("rclId"));
                w.addProperty("customerId", id(me));
                w.add("rpId", p.get("rpId"));
                w.addProperty("picked", 0);
                Store.insert(list(s, "rotorRewards"), "rcrId", w);
                b.add("rcrId", w.get("rcrId"));
            }
            return b;
        });
        // U.URL_ROTOR_PICK POST {rclId, rcrId}: claims a won prize (points, a tail-money card or an experience ticket)
        s.route("POST", "/rotor/pick", r -> {
            JsonObject me = s.requireUser(r);
            JsonObject w = Store.find(list(s, "rotorRewards"), "rcrId", r.need("rcrId"));
            if (w == null || !Store.eq(w, "customerId", id(me)) || !Store.eq(w, "rclId", r.need("rclId"))) {
                throw StubServer.fail("奖品不存在");
            }
            if (Store.num(w, "picked") == 1) throw StubServer.fail("奖品已领取");
            w.addProperty("picked", 1);
            w.addProperty("useDate", Store.time(new Date()));
            give(s, me, prize(s, Store.str(w, "rpId")));
            return StubServer.ok("", "领取成功");
        });
        // U.URL_ROTOR_REWARDS {pageNo, pageSize} -> page of RewardListBean (my claimed prizes, newest first)
        s.route("GET", "/rotor/myRewards", r -> {
            JsonObject me = s.requireUser(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : Store.filter(list(s, "rotorRewards"), w -> Store.eq(w, "customerId", id(me))
                    && Store.num(w, "picked") == 1)) {
                JsonObject b = MallApi.pick(prize(s, Store.str(w, "rpId")), "rpId", "prizeName", "prizeImageUrl",
                        "prizeType", "prizeCategory", "prizeUnit", "prizePoint");
                b.add("rcrId", w.get("rcrId"));
                b.add("useDate", w.get("useDate"));
                out.add(0, b);
            }
            return StubServer.page(out, r);
        });
    }

    // ---- for tests: the payment service's notice ----

    /** The customer's card is paid (his unpaid card order, or a new one): he becomes a member. */
    public static void markCardPaid(int customerId) {
        StubServer s = StubServer.get();
        synchronized (s) {
            JsonObject me = AccountApi.customer(s, customerId);
            List<JsonObject> unpaid = Store.filter(list(s, "cardOrders"), c -> Store.eq(c, "customerId", customerId)
                    && Store.num(c, "state") == 0);
            JsonObject o = unpaid.isEmpty() ? null : unpaid.get(0);
            if (o == null) {
                o = new JsonObject();
                o.addProperty("customerId", customerId);
                o.addProperty("price", Store.dbl(card(s), "price"));
                o.addProperty("createDate", Store.time(new Date()));
                Store.insert(list(s, "cardOrders"), "fcoId", o);
            }
            o.addProperty("state", 1);
            makeMember(s, me);
        }
    }

    /** MallDetailBean.robInfo of a flash sale (U.mGoodInfo with goodsRobId), or null. */
    public static JsonObject robInfo(StubServer s, int goodsRobId, JsonObject user) {
        JsonObject rob = Store.find(list(s, "robs"), "goodsRobId", goodsRobId);
        if (rob == null) return null;
        JsonObject o = MallApi.pick(rob, "goodsRobId", "robPrice", "robSellNum");
        o.addProperty("robRemindState", user != null && reminded(s, user, rob) ? 1 : 0);
        o.addProperty("remindRecordCount", Store.filter(list(s, "robReminds"), "goodsRobId", goodsRobId).size());
        o.addProperty("robBeginTime", Store.time(begin(rob).getTime()));
        o.addProperty("robEndTime", Store.time(end(rob).getTime()));
        return o;
    }

    // ---- flower card ----

    static JsonObject card(StubServer s) {
        return s.store.map(AREA, "card");
    }

    static JsonObject member(StubServer s, JsonObject me) {
        JsonObject m = Store.find(list(s, "members"), "customerId", id(me));
        return m != null && Store.str(m, "validityEndTime").compareTo(Store.time(new Date())) > 0 ? m : null;
    }

    static JsonObject requireMember(StubServer s, JsonObject me) {
        JsonObject m = member(s, me);
        if (m == null) throw StubServer.fail("您还不是花花卡会员");
        return m;
    }

    /** A card for validityDays from now (or from the end of the card in force). */
    static void makeMember(StubServer s, JsonObject me) {
        JsonObject m = Store.find(list(s, "members"), "customerId", id(me));
        Calendar c = Calendar.getInstance();
        if (member(s, me) != null) c.setTime(Store.parse(Store.str(m, "validityEndTime")));
        c.add(Calendar.DAY_OF_YEAR, Store.num(card(s), "validityDays"));
        if (m == null) {
            m = new JsonObject();
            m.addProperty("customerId", Store.num(me, "customerId"));
            list(s, "members").add(m);
        }
        m.addProperty("validityEndTime", Store.time(c.getTime()));
        me.addProperty("isFlower", 1);
        me.addProperty("flowerValidityTime", Store.str(m, "validityEndTime"));
    }

    /** The card's projects as FlowerGoodsListBean; isChoose 1 for those the user has claimed. */
    static JsonArray flowerGoods(StubServer s, JsonObject me) {
        JsonArray mine = me == null ? new JsonArray() : toArray(tickets(s, me));
        JsonArray out = new JsonArray();
        for (JsonObject fg : Store.filter(list(s, "flowerGoods"), g -> true)) {
            JsonObject o = MallApi.pick(fg, "fgId", "goodsName", "goodsPrice");
            o.add("institutionName", MallApi.institution(s, Store.num(fg, "institutionId")).get("institutionName"));
            o.add("validityEndStrTime", fg.get("validityEndTime"));
            o.addProperty("sellGoodsNum", Store.num(fg, "sellGoodsNum")
                    + Store.filter(s.store.list("me", "rewardGoods"), "fgId", Store.str(fg, "fgId")).size());
            o.addProperty("isChoose", Store.find(mine, "fgId", Store.str(fg, "fgId")) != null ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** The user's flower-card tickets ("me"."rewardGoods" with goodsSource 2). */
    static List<JsonObject> tickets(StubServer s, JsonObject me) {
        return Store.filter(s.store.list("me", "rewardGoods"), t -> Store.eq(t, "customerId", id(me))
                && Store.num(t, "goodsSource") == 2);
    }

    // ---- flash sales ----

    static JsonObject rob(StubServer s, String goodsRobId) {
        JsonObject rob = Store.find(list(s, "robs"), "goodsRobId", goodsRobId);
        if (rob == null) throw StubServer.fail("抢购不存在");
        return rob;
    }

    static List<JsonObject> robsByBegin(StubServer s) {
        List<JsonObject> l = Store.filter(list(s, "robs"), r -> true);
        l.sort((a, b) -> Store.num(a, "startInHours") - Store.num(b, "startInHours"));
        return l;
    }

    static Calendar begin(JsonObject rob) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.HOUR_OF_DAY, Store.num(rob, "startInHours"));
        return c;
    }

    static Calendar end(JsonObject rob) {
        Calendar c = begin(rob);
        c.add(Calendar.HOUR_OF_DAY, Store.num(rob, "hours"));
        return c;
    }

    /** 1 running now, 2 starts later today, 3 starts tomorrow, 0 otherwise (over, or later). */
    static int robState(JsonObject rob) {
        Calendar now = Calendar.getInstance();
        Calendar b = begin(rob);
        if (!b.after(now)) return end(rob).after(now) ? 1 : 0;
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(b.get(Calendar.YEAR), b.get(Calendar.MONTH) + 1, b.get(Calendar.DAY_OF_MONTH)));
        return days == 0 ? 2 : days == 1 ? 3 : 0;
    }

    static boolean reminded(StubServer s, JsonObject me, JsonObject rob) {
        return !Store.filter(list(s, "robReminds"), o -> Store.eq(o, "customerId", id(me))
                && Store.eq(o, "goodsRobId", Store.str(rob, "goodsRobId"))).isEmpty();
    }

    /** FlashSaleHttpBean: the rob and its goods. */
    static JsonObject robRow(StubServer s, JsonObject rob, JsonObject me) {
        JsonObject g = MallApi.goods(s, Store.str(rob, "goodsId"));
        JsonObject o = MallApi.goodsRow(s, g);
        for (String k : new String[]{"goodsRobId", "robPrice", "robNum", "robSellNum"}) o.add(k, rob.get(k));
        o.addProperty("robRemindState", me != null && reminded(s, me, rob) ? 1 : 0);
        o.addProperty("robBeginTime", Store.time(begin(rob).getTime()));
        o.addProperty("robEndTime", Store.time(end(rob).getTime()));
        o.addProperty("robDate", new SimpleDateFormat("yyyy-MM-dd").format(begin(rob).getTime()));
        o.addProperty("beginHour", begin(rob).get(Calendar.HOUR_OF_DAY));
        o.addProperty("endHour", end(rob).get(Calendar.HOUR_OF_DAY));
        return o;
    }

    // ---- lucky wheel ----

    static JsonObject rotor(StubServer s) {
        return s.store.map(AREA, "rotor");
    }

    static int chances(StubServer s, JsonObject me) {
        JsonObject m = map(s, "rotorChances");
        return m.has(id(me)) ? Store.num(m, id(me)) : Store.num(rotor(s), "chances");
    }

    static JsonObject prize(StubServer s, String rpId) {
        return Store.find(list(s, "rotorPrizes"), "rpId", rpId);
    }

    /** A prize drawn at random by the prizes' weights. */
    static JsonObject draw(StubServer s) {
        List<JsonObject> prizes = Store.filter(list(s, "rotorPrizes"), p -> Store.num(p, "weight") > 0);
        int total = 0;
        for (JsonObject p : prizes) total += Store.num(p, "weight");
        int n = RANDOM.nextInt(total);
        for (JsonObject p : prizes) {
            n -= Store.num(p, "weight");
            if (n < 0) return p;
        }
        return prizes.get(prizes.size() - 1);
    }

    /** Hands a claimed prize over: points, a tail-money card ("me"."redTickets") or an experience ticket. */
    static void give(StubServer s, JsonObject me, JsonObject p) {
        switch (Store.num(p, "prizeType")) {
            case 2:
                me.addProperty("customerPoint", Store.num(me, "customerPoint") + Store.num(p, "prizePoint"));
                break;
            case 3: {
                JsonObject t = new JsonObject();
                t.addProperty("customerId", id(me));
                t.addProperty("ticketType", 2);
                t.add("redName", p.get("prizeName"));
                t.add("minusConsume", p.get("prizePoint"));
                t.addProperty("fullConsume", 0);
                t.addProperty("state", 0);
                t.addProperty("endDate", Store.time(new Date(System.currentTimeMillis() + 30L * 86400000)));
                Store.insert(s.store.list("me", "redTickets"), "rcId", t);
                break;
            }
            case 4: {
                JsonObject t = new JsonObject();
                t.addProperty("customerId", id(me));
                t.addProperty("proxyCustomerId", Store.num(card(s), "serviceCustomerId"));
                t.add("goodsName", p.get("prizeName"));
                t.addProperty("goodsPrice", 0);
                t.addProperty("goodsCode", "");
                t.addProperty("goodsSource", 1);
                t.addProperty("validityEndTime", Store.time(new Date(System.currentTimeMillis() + 30L * 86400000)));
                t.addProperty("appointDate", "");
                t.addProperty("state", 0);
                t.addProperty("countNum", 1);
                t.addProperty("surplusNum", 1);
                Store.insert(s.store.list("me", "rewardGoods"), "rgcId", t);
                break;
            }
        }
    }

    // ---- helpers ----

    static JsonArray list(StubServer s, String name) {
        return s.store.list(AREA, name);
    }

    static JsonObject map(StubServer s, String name) {
        return s.store.map(AREA, name);
    }

    static JsonArray toArray(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }
}
