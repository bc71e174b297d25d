// Stands in for the app's backend: endpoints of the mt: salon and beauty homes, salons, stylists, evaluations area.
// Data: data.json "mt": ads and icons of the salon home (page "salon") and the beauty home (page "beauty"),
// position = the JSON name of the HairdressingIconAdBean / CosmetologyIconAdBean list they fill; shops (what a salon's
// page shows beyond "home"."institutions"), stylists (beyond "home"."doctors"), images (banner pictures and
// videos, imageType 2, of an institution or a stylist). Goods, labels, reviews and praises are the mall's
// ("goods"); the meals of a place are goods with isMeal 1, listed by IndexApi's /goods.
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class MtApi {

    static final String AREA = "mt";

    /** Called once by StubServer.start(). */
    public static void register(StubServer s) {
        // U.URL_GET_SALON -> HairdressingIconAdBean; U.URL_GET_BEAUTY -> CosmetologyIconAdBean
        s.route("GET", "/index/salon", r -> adsOf(s, AREA, "salon"));
        s.route("GET", "/index/beauty", r -> adsOf(s, AREA, "beauty"));
        // U.URL_MT_INSTITUTION_DETAIL is the path of U.URL_HOME_PAGE_OF_INSTITUTION (MallApi), which adds
        // institutionDetail's members to its answer.
        // U.URL_MT_SHOP_DETAIL: {institutionId} -> MtShopDetailBean (no data when there is no such shop)
        s.route("GET", "/homepageOfSalon", r -> {
            JsonObject i = MallApi.institution(s, r.intParam("institutionId", 0));
            if (!i.has("institutionId")) return StubServer.ok(null, "店铺不存在");
            String id = Store.str(i, "institutionId");
            Predicate<JsonObject> ofShop = g -> Store.eq(g, "institutionId", id);
            JsonObject inst = placeData(s, i, ofShop);
            inst.add("imageVoList", images(s, "institutionId", id));
            JsonObject o = new JsonObject();
            o.add("institution", inst);
            // goods on sale grouped by their second-level class, as the page's tabs
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject g : onSale(s, ofShop)) {
                groups.computeIfAbsent(Store.str(g, "classTwoName"), k -> new JsonArray()).add(MallApi.goodsRow(s, g));
            }
            JsonArray goodsList = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("classifyName", e.getKey());
                group.add("goodsList", e.getValue());
                goodsList.add(group);
            }
            o.add("goodsList", goodsList);
            o.add("doctorList", doctors(s, id));
            List<JsonObject> evs = evaluatesOf(s, ofShop);
            o.add("labelList", MallApi.labelCounts(s, evs));
            o.add("evaluateList", evaluateRows(s, evs, s.user(r), 3));
            return o;
        });
        // U.URL_MT_ARTIFICER_DETAIL: {doctorId} -> MtStylistDetailBean (no data when there is no such stylist)
        s.route("GET", "/homepageOfArtificer", r -> {
            JsonObject d = MallApi.doctor(s, r.param("doctorId", ""));
            if (d == null) return StubServer.ok(null, "信息不存在");
            String id = Store.str(d, "doctorId");
            Predicate<JsonObject> ofStylist = g -> MallApi.doctorIds(g).contains(id);
            JsonObject info = Store.find(s.store.list(AREA, "stylists"), "doctorId", id);
            if (info != null) for (String k : info.keySet()) d.add(k, info.get(k));
            JsonObject i = shop(s, Store.num(d, "institutionId"));
            for (String k : new String[]{"institutionId", "institutionName", "institutionAddress", "institutionImageUrl",
                    "institutionType", "longitude", "latitude", "personMoney"}) d.add(k, i.get(k));
            d.add("institutionClassifyName", i.get("classifyName"));
            d.add("institutionTotalEvaluate", i.get("totalEvaluate"));
            d.add("caseNum", i.get("caseNum"));
            d.addProperty("consultRank", served(s, ofStylist));
            d.remove("projectList");
            JsonObject o = new JsonObject();
            o.add("doctor", d);
            List<JsonObject> evs = evaluatesOf(s, ofStylist);
            o.add("labelList", MallApi.labelCounts(s, evs));
            o.add("doctorImageList", images(s, "doctorId", id));
            JsonArray goods = new JsonArray();
            for (JsonObject g : onSale(s, ofStylist)) goods.add(MallApi.goodsRow(s, g));
            o.add("goodsList", goods);
            o.add("evaluateList", evaluateRows(s, evs, s.user(r), 3));
            return o;
        });
        // U.URL_EVALUATES (list): {institutionId | doctorId | goodsId, elId (a label, 0 or none = all)}
        // -> paged MtEvaluateData, newest first
        s.route("GET", "/evaluates", r -> {
            String inst = r.param("institutionId", ""), doctor = r.param("doctorId", ""), goods = r.param("goodsId", "");
            String elId = r.param("elId", "0");
            List<JsonObject> evs = evaluatesOf(s, g -> (inst.isEmpty() || Store.eq(g, "institutionId", inst))
                    && (doctor.isEmpty() || MallApi.doctorIds(g).contains(doctor))
                    && (goods.isEmpty() || Store.eq(g, "goodsId", goods)));
            evs.removeIf(e -> !"0".equals(elId) && !labels(e).contains(elId));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : evaluateRows(s, evs, s.user(r), -1)) out.add(e.getAsJsonObject());
            return StubServer.page(out, r);
        });
    }

    /**
     * The MtInstitutionDetailBean members of an institution's page (added by MallApi's /homepageOfInstitution
     * to its own answer): institutionData, hotGoodsList, mealGoodsList, doctorDataList, labelDataList and
     * evaluateDataList.
     */
    static void institutionDetail(StubServer s, JsonObject o, JsonObject i, JsonObject viewer) {
        String id = Store.str(i, "institutionId");
        Predicate<JsonObject> ofInst = g -> Store.eq(g, "institutionId", id);
        JsonObject data = placeData(s, i, ofInst);
        data.add("imageList", images(s, "institutionId", id));
        o.add("institutionData", data);
        List<JsonObject> goods = onSale(s, ofInst);
        goods.sort(Comparator.comparingInt((JsonObject g) -> Store.num(g, "sellNum")).reversed());
        JsonArray hot = new JsonArray(), meals = new JsonArray();
        for (JsonObject g : goods) {
            if (Store.num(g, "isMeal") == 1) meals.add(MallApi.goodsRow(s, g));
            else if (hot.size() < 6) hot.add(MallApi.goodsRow(s, g));
        }
        o.add("hotGoodsList", hot);
        o.add("mealGoodsList", meals);
        o.add("doctorDataList", doctors(s, id));
        List<JsonObject> evs = evaluatesOf(s, ofInst);
        o.add("labelDataList", MallApi.labelCounts(s, evs));
        o.add("evaluateDataList", evaluateRows(s, evs, viewer, 3));
    }

    /** HairdressingIconAdBean / CosmetologyIconAdBean (and the home and mall ads of "index"): the area's ads and
     * icons of the page, each in its member ("position"). */
    static JsonObject adsOf(StubServer s, String area, String page) {
        JsonObject bean = new JsonObject();
        for (String name : new String[]{"ads", "icons"}) {
            for (JsonObject e : Store.filter(s.store.list(area, name), "page", page)) {
                String position = Store.str(e, "position");
                if (!bean.has(position)) bean.add(position, new JsonArray());
                bean.getAsJsonArray(position).add(Store.copyWithout(e, "page", "position"));
            }
        }
        return bean;
    }

    /** MallApi's institution with the salon's own infos ("mt"."shops"). */
    static JsonObject shop(StubServer s, int id) {
        JsonObject i = MallApi.institution(s, id);
        JsonObject info = Store.find(s.store.list(AREA, "shops"), "institutionId", id);
        if (info != null) for (String k : info.keySet()) i.add(k, info.get(k));
        return i;
    }

    /** The institution with its salon infos, doctor count and the number of customers its goods served. */
    private static JsonObject placeData(StubServer s, JsonObject i, Predicate<JsonObject> ofPlace) {
        JsonObject o = shop(s, Store.num(i, "institutionId"));
        o.addProperty("doctorNum", Store.filter(s.store.list("home", "doctors"), "institutionId", Store.str(i, "institutionId")).size());
        o.addProperty("consultRank", served(s, ofPlace));
        return o;
    }

    /** Distinct customers who ordered goods matching p. */
    private static int served(StubServer s, Predicate<JsonObject> p) {
        List<String> ids = new ArrayList<>(), customers = new ArrayList<>();
        for (JsonObject g : Store.filter(MallApi.list(s, "goods"), p)) ids.add(Store.str(g, "goodsId"));
        for (JsonObject x : Store.filter(OrderApi.orders(s), x -> ids.contains(Store.str(x, "goodsId")))) {
            if (!customers.contains(Store.str(x, "customerId"))) customers.add(Store.str(x, "customerId"));
        }
        return customers.size();
    }

    private static List<JsonObject> onSale(StubServer s, Predicate<JsonObject> p) {
        return Store.filter(MallApi.list(s, "goods"), g -> HomeApi.onSale(g) && p.test(g));
    }

    /** {doctorId, doctorName, doctorImageUrl, doctorTitle, appointNum} of the institution's doctors / stylists. */
    private static JsonArray doctors(StubServer s, String institutionId) {
        JsonArray out = new JsonArray();
        for (JsonObject h : Store.filter(s.store.list("home", "doctors"), "institutionId", institutionId)) {
            JsonObject d = MallApi.doctor(s, Store.str(h, "doctorId"));
            JsonObject info = Store.find(s.store.list(AREA, "stylists"), "doctorId", Store.str(h, "doctorId"));
            if (info != null && info.has("doctorTitle")) d.add("doctorTitle", info.get("doctorTitle"));
            JsonObject o = MallApi.pick(d, "doctorId", "doctorName", "doctorImageUrl", "doctorTitle");
            o.add("appointNum", d.get("pointNum"));
            out.add(o);
        }
        return out;
    }

    /** {imageUrl, imageType, videoUrl, imageIntroduce, imageId} of an institution's or a stylist's pictures. */
    private static JsonArray images(StubServer s, String key, String id) {
        JsonArray out = new JsonArray();
        for (JsonObject m : Store.filter(s.store.list(AREA, "images"), key, id)) out.add(Store.copyWithout(m, "institutionId", "doctorId"));
        return out;
    }

    /** Reviews of the goods matching p, newest first. */
    private static List<JsonObject> evaluatesOf(StubServer s, Predicate<JsonObject> p) {
        List<String> ids = new ArrayList<>();
        for (JsonObject g : Store.filter(MallApi.list(s, "goods"), p)) ids.add(Store.str(g, "goodsId"));
        List<JsonObject> evs = Store.filter(MallApi.list(s, "evaluates"), e -> ids.contains(Store.str(e, "goodsId")));
        evs.sort(Comparator.comparing((JsonObject e) -> String.valueOf(Store.str(e, "createDate"))).reversed());
        return evs;
    }

    private static List<String> labels(JsonObject e) {
        String l = Store.str(e, "evaluateLabels");
        return l == null ? new ArrayList<>() : Arrays.asList(l.split(","));
    }

    /** MtEvaluateData rows (the mall's review with its goods, pictures comma-joined), at most max (-1 = all). */
    private static JsonArray evaluateRows(StubServer s, List<JsonObject> evs, JsonObject viewer, int max) {
        JsonArray out = new JsonArray();
        for (JsonObject e : evs) {
            if (max >= 0 && out.size() >= max) break;
            JsonObject o = MallApi.evaluate(s, e, viewer);
            String urls = Store.str(e, "evaluateImageUrl");
            o.addProperty("evaluateImageUrl", urls == null ? "" : urls);
            JsonObject g = Store.find(MallApi.list(s, "goods"), "goodsId", Store.str(e, "goodsId"));
            o.add("goodsId", e.get("goodsId"));
            o.add("goodsName", g.get("goodsName"));
            out.add(o);
        }
        return out;
    }
}
