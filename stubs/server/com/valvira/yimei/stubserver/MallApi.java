// Stands in for the app's backend: endpoints of the mall: goods, details, comments, cart area.
// Data: data.json "goods": {"categories" (flat, parentClassId "-1" for the first level; a third-level
// class is a project, its wiki page is made from it: wikiId = classId), "goods", "institutionInfos"
// (what the mall shows of an institution beyond "home"."institutions": contactsTel, institutionIntroduce),
// "doctorInfos" (doctorTitle, beyond "home"."doctors"), "consultants" {institutionId, customerId (an
// account)}, "labels" (review tags), "evaluates" (reviews; evaluateLabels and evaluateImageUrl
// comma-joined), "replys" (parentOerId 0 = a reply to the review), "praises" {customerId,
// orderEvaluateId | oerId}; kept at run time: "carts" {oscId, customerId, goodsId, goodsNum,
// showCustomerId}}. Favourites and footprints are kept in "me" (MeApi.addCollect / addFoot).
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MallApi {

    static final String AREA = "goods";

    public static void register(StubServer s) {
        // U.URL_CATEGORY: the class tree, first level → second level → projects
        s.route("GET", "/classify/tree", r -> categoryTree(s, "-1"));
        // U.URL_INSTITUTION_GOODS (list): institutions with their goods matching the filters
        s.route("GET", "/institutionGoods", r -> {
            Map<Integer, JsonArray> byInst = new LinkedHashMap<>();
            for (JsonObject g : filterGoods(s, r)) {
                byInst.computeIfAbsent(Store.num(g, "institutionId"), k -> new JsonArray()).add(goodsVo(g));
            }
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, JsonArray> e : byInst.entrySet()) {
                JsonObject inst = institution(s, e.getKey());
                JsonObject o = pick(inst, "institutionId", "institutionType", "institutionName", "institutionImageUrl",
                        "classifyName", "totalEvaluate");
                o.addProperty("distance", distance(inst, r));
                o.add("goodsVoList", e.getValue());
                out.add(o);
            }
            return StubServer.page(out, r);
        });
        // U.URL_GET_ALL_PROJECT_LIST_DETAIL_INFO: {wikiId} -> ProjectWikiBean
        s.route("GET", "/wiki/simple", r -> {
            JsonObject c = Store.find(list(s, "categories"), "classId", r.need("wikiId"));
            if (c == null || !c.has("wikiDescribe")) throw StubServer.fail("该项目暂无百科");
            JsonObject w = new JsonObject();
            w.add("wikiId", c.get("classId"));
            w.add("wikiName", c.get("className"));
            w.add("wikiDescribe", c.get("wikiDescribe"));
            for (String k : new String[]{"bgImage", "relateType", "itemList"}) w.add(k, c.get(k));
            return w;
        });
        // U.URL_GOODS_FOR_DOCTOR (list): doctors having goods of the project -> AllProjectDoctorBean
        s.route("GET", "/goodsForDoctor", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : Store.filter(s.store.list("home", "doctors"), d -> true)) {
                boolean has = false;
                for (JsonObject g : filterGoods(s, r)) has |= doctorIds(g).contains(Store.str(d, "doctorId"));
                if (!has) continue;
                JsonObject o = pick(d, "doctorId", "doctorType", "doctorName", "doctorImageUrl");
                JsonObject inst = institution(s, Store.num(d, "institutionId"));
                o.add("institutionAddress", inst.get("institutionAddress"));
                o.add("tradeAreaName", inst.get("tradeAreaName"));
                out.add(o);
            }
            return StubServer.page(out, r);
        });
        // U.URL_GOODS_FOR_INSTITUTION (list): institutions having goods of the project
        s.route("GET", "/goodsForInstitution", r -> {
            List<JsonObject> out = new ArrayList<>();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject g : filterGoods(s, r)) {
                int id = Store.num(g, "institutionId");
                if (seen.contains(id)) continue;
                seen.add(id);
                out.add(pick(institution(s, id), "institutionId", "institutionType", "institutionName",
                        "institutionImageUrl", "institutionAddress", "classifyName", "tradeAreaName"));
            }
            return StubServer.page(out, r);
        });
        // U.URL_GOODS_FOR_PROJECT (list) -> CategoryProjectListBean
        s.route("GET", "/goodsForProject", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : filterGoods(s, r)) out.add(goodsRow(s, g));
            return StubServer.page(out, r);
        });
        // U.mGoodInfo: {goodsId, showCustomerId} -> MallDetailBean
        s.route("GET", "/goodinfo", r -> {
            JsonObject g = goods(s, r.need("goodsId"));
            JsonObject user = s.user(r);
            JsonObject inst = institution(s, Store.num(g, "institutionId"));
            JsonObject o = new JsonObject();
            JsonObject goods = pick(g, "goodsId", "goodsName", "goodsImageOneUrl", "goodsImageTwoUrl",
                    "goodsImageThreeUrl", "goodsImageFourUrl", "onlinePay", "shopPay", "platformPrice", "retailPrice",
                    "flowerPrice", "isFlower", "sellNum", "upState");
            o.add("goods", goods);
            o.add("institution", pick(inst, "institutionId", "institutionType", "institutionName", "institutionImageUrl",
                    "institutionAddress", "classifyName", "cityName", "contactsTel"));
            List<String> docs = doctorIds(g);
            if (!docs.isEmpty()) o.add("doctor", pick(doctor(s, docs.get(0)), "doctorId", "doctorType", "doctorName", "projectList"));
            List<JsonObject> evs = Store.filter(list(s, "evaluates"), "goodsId", Store.str(g, "goodsId"));
            o.addProperty("evaluateCount", evs.size());
            o.add("evaluateLabelList", labelCounts(s, evs));
            JsonArray items = new JsonArray();
            for (JsonObject e : evs) items.add(evaluate(s, e, user));
            o.add("evaluateList", items);
            o.addProperty("isCollect", user != null && !Store.filter(s.store.list("me", "collects"), c -> Store.eq(c, "goodsId", Store.str(g, "goodsId"))
                    && Store.eq(c, "customerId", Store.str(user, "customerId"))).isEmpty());
            if (user != null) MeApi.addFoot(s, user, Store.num(g, "goodsId"));
            // a flash sale's goods (goodsRobId): its robInfo (FlowerApi)
            JsonObject rob = FlowerApi.robInfo(s, r.intParam("goodsRobId", 0), user);
            if (rob != null) o.add("robInfo", rob);
            // MallDetailBean.success: the goods can't be shown (off the shelf); the screen then says so
            o.addProperty("success", !HomeApi.onSale(g));
            return o;
        });
        // U.URL_CART POST: {goodsId, goodsNum, showCustomerId} -> String
        s.route("POST", "/cart", r -> {
            JsonObject user = s.requireUser(r);
            JsonObject g = goods(s, r.need("goodsId"));
            if (!HomeApi.onSale(g)) throw StubServer.fail("该商品已下架");
            int num = Math.max(1, r.intParam("goodsNum", 1));
            JsonObject row = Store.find(userRows(s, "carts", user), "goodsId", Store.str(g, "goodsId"));
            int total = (row == null ? 0 : Store.num(row, "goodsNum")) + num;
            if (total > Math.min(Store.num(g, "mostNum"), Store.num(g, "surplusNum"))) {
                throw StubServer.fail("该商品最多只能购买" + Math.min(Store.num(g, "mostNum"), Store.num(g, "surplusNum")) + "件！");
            }
            if (row == null) {
                row = new JsonObject();
                row.add("customerId", user.get("customerId"));
                row.add("goodsId", g.get("goodsId"));
                row.addProperty("showCustomerId", r.intParam("showCustomerId", 0));
                Store.insert(list(s, "carts"), "oscId", row);
            }
            row.addProperty("goodsNum", total);
            return StubServer.ok("加入购物车成功", "加入购物车成功");
        });
        // U.URL_CART DELETE: {oscIds: "12,34"} -> String
        s.route("DELETE", "/cart", r -> {
            JsonObject user = s.requireUser(r);
            List<String> ids = Arrays.asList(r.need("oscIds").split(","));
            int n = Store.remove(list(s, "carts"), c -> Store.eq(c, "customerId", Store.str(user, "customerId"))
                    && ids.contains(Store.str(c, "oscId")));
            if (n == 0) throw StubServer.fail("购物车中没有该商品");
            return StubServer.ok("删除成功", "删除成功");
        });
        // U.URL_CARTS: the user's cart grouped by institution -> List<ShopCartsBean>
        s.route("GET", "/carts", r -> {
            JsonObject user = s.requireUser(r);
            Map<Integer, JsonArray> byInst = new LinkedHashMap<>();
            for (JsonObject c : Store.filter(userRows(s, "carts", user), x -> true)) {
                JsonObject g = goods(s, Store.str(c, "goodsId"));
                JsonObject o = pick(g, "goodsId", "goodsName", "goodsImageOneUrl", "doctorNames", "mostNum",
                        "surplusNum", "onlinePay", "shopPay", "platformPrice");
                o.add("oscId", c.get("oscId"));
                o.add("goodsNum", c.get("goodsNum"));
                o.add("showCustomerId", c.get("showCustomerId"));
                o.addProperty("showProxyId", 0);
                o.add("institutionName", institution(s, Store.num(g, "institutionId")).get("institutionName"));
                byInst.computeIfAbsent(Store.num(g, "institutionId"), k -> new JsonArray()).add(o);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<Integer, JsonArray> e : byInst.entrySet()) {
                JsonObject o = pick(institution(s, e.getKey()), "institutionId", "institutionType", "institutionName");
                o.add("oscList", e.getValue());
                out.add(o);
            }
            return out;
        });
        // U.URL_GET_ORDER_SHOPPING_COUNT: the number of goods in the user's cart (0 for a guest) -> Integer
        s.route("GET", "/cart/count", r -> {
            int n = 0;
            if (r.token().isEmpty()) return n;
            for (JsonElement c : userRows(s, "carts", s.requireUser(r))) n += Store.num(c.getAsJsonObject(), "goodsNum");
            return n;
        });
        // U.URL_CollectGoods POST: {customerId, goodsId, showCustomerId} -> BaseResponse
        s.route("POST", "/collect/goods", r -> {
            JsonObject user = s.requireUser(r);
            collect(s, user, goods(s, r.need("goodsId")), r.intParam("showCustomerId", 0));
            return StubServer.ok(null, "收藏成功");
        });
        // U.URL_CollectGoodsList: JSON array of {goodsId, showCustomerId, showProxyId} -> String
        s.route("POST", "/collect/goodMore", r -> {
            JsonObject user = s.requireUser(r);
            JsonArray rows = r.jsonArray();
            if (rows == null || rows.size() == 0) throw StubServer.fail("请选择商品");
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                collect(s, user, goods(s, Store.str(row, "goodsId")), Store.num(row, "showCustomerId"));
            }
            return StubServer.ok("收藏成功", "收藏成功");
        });
        // U.URL_GET_CONSULT: {goodsId, institutionId} -> GetConsultBean (the institution's consultant)
        s.route("GET", "/goods/consult", r -> {
            s.requireUser(r);
            JsonObject c = Store.find(list(s, "consultants"), "institutionId", r.need("institutionId"));
            JsonObject acc = c == null ? null : AccountApi.customer(s, Store.str(c, "customerId"));
            if (acc == null) throw StubServer.fail("该机构暂无在线客服");
            return pick(acc, "customerId", "customerNickName", "imageUrl", "customerFlag");
        });
        // U.URL_Evaluate GET: {orderEvaluateId} -> CommentDetailBean; each read counts as a view
        s.route("GET", "/evaluate", r -> {
            JsonObject e = Store.find(list(s, "evaluates"), "orderEvaluateId", r.need("orderEvaluateId"));
            if (e == null) throw StubServer.fail("评价不存在");
            e.addProperty("seeCount", Store.num(e, "seeCount") + 1);
            JsonObject g = goods(s, Store.str(e, "goodsId"));
            JsonObject o = new JsonObject();
            o.add("orderEvaluate", evaluate(s, e, s.user(r)));
            JsonObject goods = goodsRow(s, g);
            goods.add("projectName", g.get("projectName"));
            o.add("goods", goods);
            return o;
        });
        // U.URL_REPLYS (list): {orderEvaluateId} -> CommentDetailReplysBean, replies to replies nested
        s.route("GET", "/evaluate/replys", r -> {
            JsonObject user = s.user(r);
            String id = r.need("orderEvaluateId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject re : Store.filter(list(s, "replys"), x -> Store.eq(x, "orderEvaluateId", id) && Store.num(x, "parentOerId") == 0)) {
                JsonObject o = reply(s, re, user);
                JsonArray children = new JsonArray();
                for (JsonObject c : Store.filter(list(s, "replys"), "parentOerId", Store.str(re, "oerId"))) children.add(reply(s, c, user));
                o.add("replyList", children);
                o.addProperty("recordCount", children.size());
                out.add(o);
            }
            return StubServer.page(out, r);
        });
        // U.URL_REPLY: {orderEvaluateId, oerId ("" for a reply to the review), evaluateContent}
        s.route("POST", "/evaluate/reply", r -> {
            JsonObject user = s.requireUser(r);
            JsonObject e = Store.find(list(s, "evaluates"), "orderEvaluateId", r.need("orderEvaluateId"));
            if (e == null) throw StubServer.fail("评价不存在");
            String content = r.param("evaluateContent", "").trim();
            if (content.isEmpty()) throw StubServer.fail("请输入回复内容");
            JsonObject re = new JsonObject();
            re.add("orderEvaluateId", e.get("orderEvaluateId"));
            re.addProperty("parentOerId", r.intParam("oerId", 0));
            re.add("customerId", user.get("customerId"));
            re.addProperty("evaluateContent", content);
            re.addProperty("createDate", Store.now());
            Store.insert(list(s, "replys"), "oerId", re);
            return StubServer.ok(null, "回复成功");
        });
        // U.URL_PRAISE: {orderEvaluateId}; U.URL_REPLY_PRAISE: {oerId}; one praise per user
        s.route("POST", "/evaluate/praise", r -> praise(s, r, "orderEvaluateId", "evaluates"));
        s.route("POST", "/evaluate/reply/praise", r -> praise(s, r, "oerId", "replys"));
        // U.URL_GET_GOODS_PROJECT_TAGS: {institutionId, doctorId?} -> List<AllGoodsTagBean> by second-level class
        s.route("GET", "/goodsForProjectNum", r -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject g : goodsOf(s, r)) if (g.has("classTwoId")) counts.merge(Store.str(g, "classTwoId"), 1, Integer::sum);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("classId", Integer.parseInt(c.getKey()));
                JsonObject cat = Store.find(list(s, "categories"), "classId", c.getKey());
                o.add("className", cat == null ? null : cat.get("className"));
                o.addProperty("classNum", c.getValue());
                out.add(o);
            }
            return out;
        });
        // U.URL_GET_GOODS_LIST_FOR_ID (list): {institutionId, doctorId?, classId?} -> InstitutionDetailNetBean.GoodsListBean
        s.route("GET", "/goodsForID", r -> {
            String classId = r.param("classId", "-1");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goodsOf(s, r)) {
                if (classId.equals("-1") || Store.eq(g, "classTwoId", classId)) out.add(goodsRow(s, g));
            }
            return StubServer.page(out, r);
        });
        // U.URL_HOME_PAGE_OF_DOCTOR: {doctorId} -> DoctorDetailNetBean
        s.route("GET", "/homepageOfDoctor", r -> {
            JsonObject d = doctor(s, r.need("doctorId"));
            if (d == null) throw StubServer.fail("医生不存在");
            JsonObject inst = institution(s, Store.num(d, "institutionId"));
            JsonObject doctor = Store.copyWithout(d, "doctorType", "projectList");
            doctor.add("caseNum", inst.get("caseNum"));
            doctor.addProperty("consultRank", Store.num(d, "pointNum") > 0 ? 1 : 0);
            for (String k : new String[]{"institutionId", "institutionName", "institutionImageUrl", "institutionAddress", "latitude", "longitude"}) {
                doctor.add(k, inst.get(k));
            }
            doctor.add("institutionClassifyName", inst.get("classifyName"));
            JsonArray goods = new JsonArray();
            for (JsonObject g : Store.filter(list(s, "goods"), g -> doctorIds(g).contains(Store.str(d, "doctorId")))) goods.add(goodsRow(s, g));
            JsonObject o = new JsonObject();
            o.add("doctor", doctor);
            o.add("goodsList", goods);
            return o;
        });
        // U.URL_GET_DOCTOR_BY_INSTITUTION (list): {institutionId} -> AllDoctorListBean
        s.route("GET", "/listDoctor", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : Store.filter(s.store.list("home", "doctors"), "institutionId", r.need("institutionId"))) out.add(doctorRow(s, d));
            return StubServer.page(out, r);
        });
        // U.URL_HOME_PAGE_OF_INSTITUTION: {institutionId} -> InstitutionDetailNetBean
        s.route("GET", "/homepageOfInstitution", r -> {
            JsonObject i = institution(s, r.intParam("institutionId", 0));
            if (!i.has("institutionId")) throw StubServer.fail("机构不存在");
            String id = Store.str(i, "institutionId");
            JsonObject o = new JsonObject();
            List<JsonObject> docs = Store.filter(s.store.list("home", "doctors"), "institutionId", id);
            i.addProperty("doctorNum", docs.size());
            o.add("institution", i);
            JsonArray doctors = new JsonArray();
            for (JsonObject d : docs) doctors.add(doctorRow(s, d));
            o.add("doctorList", doctors);
            JsonArray goods = new JsonArray();
            for (JsonObject g : Store.filter(list(s, "goods"), "institutionId", id)) goods.add(goodsRow(s, g));
            o.add("goodsList", goods);
            // U.URL_MT_INSTITUTION_DETAIL (MtInstitutionDetailActivity) reads the same path: MtApi's members
            MtApi.institutionDetail(s, o, i, s.user(r));
            return o;
        });
    }

    // ---- records ----

    static JsonArray list(StubServer s, String name) {
        return s.store.list(AREA, name);
    }

    static JsonObject goods(StubServer s, String goodsId) {
        JsonObject g = Store.find(list(s, "goods"), "goodsId", goodsId);
        if (g == null) throw StubServer.fail("商品不存在");
        return g;
    }

    /** An institution of "home"."institutions" with its location split, city and province names, the mall's infos and review scores. */
    static JsonObject institution(StubServer s, int id) {
        JsonObject h = Store.find(s.store.list("home", "institutions"), "institutionId", id);
        if (h == null) return new JsonObject();
        JsonObject i = h.deepCopy();
        String[] loc = String.valueOf(Store.str(h, "location")).split(",");
        if (loc.length == 2) {
            i.addProperty("longitude", loc[0]);
            i.addProperty("latitude", loc[1]);
        }
        i.addProperty("provinceName", areaName(s, Store.str(h, "provinceId")));
        i.addProperty("cityName", areaName(s, Store.str(h, "cityId")));
        JsonObject info = Store.find(list(s, "institutionInfos"), "institutionId", id);
        if (info != null) for (String k : info.keySet()) i.add(k, info.get(k));
        addScores(s, i, g -> Store.num(g, "institutionId") == id);
        return i;
    }

    /** A doctor of "home"."doctors" with the mall's infos, review scores and the projects of its goods. */
    static JsonObject doctor(StubServer s, String id) {
        JsonObject h = Store.find(s.store.list("home", "doctors"), "doctorId", id);
        if (h == null) return null;
        JsonObject d = h.deepCopy();
        JsonObject info = Store.find(list(s, "doctorInfos"), "doctorId", id);
        if (info != null) for (String k : info.keySet()) d.add(k, info.get(k));
        List<String> projects = new ArrayList<>();
        for (JsonObject g : Store.filter(list(s, "goods"), g -> doctorIds(g).contains(id))) {
            if (!projects.contains(Store.str(g, "projectName"))) projects.add(Store.str(g, "projectName"));
        }
        d.addProperty("projectList", String.join("、", projects));
        addScores(s, d, g -> doctorIds(g).contains(id));
        return d;
    }

    /** Averages of the reviews of the goods matching p, their count, and the orders (pointNum) of those goods. */
    private static void addScores(StubServer s, JsonObject o, java.util.function.Predicate<JsonObject> p) {
        List<String> ids = new ArrayList<>();
        for (JsonObject g : Store.filter(list(s, "goods"), p)) ids.add(Store.str(g, "goodsId"));
        List<JsonObject> evs = Store.filter(list(s, "evaluates"), e -> ids.contains(Store.str(e, "goodsId")));
        double total = 0;
        for (String k : new String[]{"environmentEvaluate", "professionalEvaluate", "serviceEvaluate", "effectEvaluate"}) {
            double sum = 0;
            for (JsonObject e : evs) sum += Store.dbl(e, k);
            double avg = evs.isEmpty() ? 5 : Math.round(sum / evs.size() * 10) / 10.0;
            o.addProperty(k, avg);
            total += avg;
        }
        if (!evs.isEmpty() || !o.has("totalEvaluate")) o.addProperty("totalEvaluate", Math.round(total / 4 * 10) / 10.0);
        o.addProperty("evaluateNum", evs.size());
        o.addProperty("pointNum", Store.filter(OrderApi.orders(s), x -> ids.contains(Store.str(x, "goodsId"))).size());
    }

    private static String areaName(StubServer s, String areaId) {
        JsonObject a = MeApi.findArea(s.store.list("home", "areas"), areaId);
        return a == null ? "" : Store.str(a, "areaName");
    }

    /** The rows of a run-time table ("carts", "collects") that belong to the user. */
    static JsonArray userRows(StubServer s, String name, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject o : Store.filter(list(s, name), "customerId", Store.str(user, "customerId"))) out.add(o);
        return out;
    }

    static List<String> doctorIds(JsonObject g) {
        String ids = Store.str(g, "doctorIds");
        return ids == null || ids.isEmpty() ? new ArrayList<>() : Arrays.asList(ids.split(","));
    }

    /** Copy of the named members that o has. */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject c = new JsonObject();
        for (String f : fields) if (o != null && o.has(f)) c.add(f, o.get(f));
        return c;
    }

    /** A goods as the list rows show it (GoodsListBean, CategoryProjectListBean, CommentDetailBean.GoodsBean). */
    static JsonObject goodsRow(StubServer s, JsonObject g) {
        JsonObject o = pick(g, "goodsId", "goodsName", "goodsImageOneUrl", "doctorNames", "sellNum", "isFlower",
                "platformPrice", "retailPrice", "flowerPrice", "projectName");
        JsonObject inst = institution(s, Store.num(g, "institutionId"));
        o.add("institutionName", inst.get("institutionName"));
        o.add("tradeAreaName", inst.get("tradeAreaName"));
        return o;
    }

    static JsonObject goodsVo(JsonObject g) {
        return pick(g, "goodsId", "goodsName", "isFlower", "sellNum", "flowerPrice", "platformPrice", "retailPrice");
    }

    static JsonObject doctorRow(StubServer s, JsonObject h) {
        JsonObject d = doctor(s, Store.str(h, "doctorId"));
        JsonObject o = pick(d, "doctorType", "doctorId", "doctorName", "doctorTitle", "doctorImageUrl");
        JsonObject inst = institution(s, Store.num(d, "institutionId"));
        for (String k : new String[]{"institutionName", "tradeAreaName", "institutionAddress", "longitude", "latitude", "caseNum"}) o.add(k, inst.get(k));
        o.add("starNum", d.get("totalEvaluate"));
        o.add("appointNum", d.get("pointNum"));
        return o;
    }

    /** On-shelf goods matching classOneId/classTwoId/projectId ("-1" or empty = any), area, trade area, price, sort. */
    static List<JsonObject> filterGoods(StubServer s, Request r) {
        List<JsonObject> out = Store.filter(list(s, "goods"), g -> HomeApi.onSale(g)
                && matches(g, r, "classOneId") && matches(g, r, "classTwoId") && matches(g, r, "projectId")
                && instMatches(s, g, r, "provinceId") && instMatches(s, g, r, "cityId")
                && instMatches(s, g, r, "tradeId", r.param("tradeId", r.param("tradeAreaId")))
                && Store.dbl(g, "platformPrice") >= Double.parseDouble(r.param("min", "0"))
                && Store.dbl(g, "platformPrice") <= Double.parseDouble(r.param("max", "1e12")));
        HomeApi.sortGoods(out, r.param("orderById", ""));
        return out;
    }

    private static boolean matches(JsonObject g, Request r, String key) {
        String v = r.param(key, "-1");
        return v.equals("-1") || v.equals("0") || Store.eq(g, key, v);
    }

    private static boolean instMatches(StubServer s, JsonObject g, Request r, String key) {
        return instMatches(s, g, r, key, r.param(key));
    }

    private static boolean instMatches(StubServer s, JsonObject g, Request r, String key, String v) {
        return v == null || v.isEmpty() || v.equals("-1") || v.equals("0")
                || Store.eq(institution(s, Store.num(g, "institutionId")), key, v);
    }

    /** Goods of one institution, optionally of one doctor. */
    private static List<JsonObject> goodsOf(StubServer s, Request r) {
        String inst = r.need("institutionId");
        String doctor = r.param("doctorId", "-1");
        return Store.filter(list(s, "goods"), g -> HomeApi.onSale(g) && Store.eq(g, "institutionId", inst)
                && (doctor.equals("-1") || doctorIds(g).contains(doctor)));
    }

    /** Kilometres from the lat/lng the app sends (0 when it sends none). */
    private static double distance(JsonObject inst, Request r) {
        try {
            double lat = Double.parseDouble(r.param("lat")), lng = Double.parseDouble(r.param("lng"));
            double dLat = Math.toRadians(Store.dbl(inst, "latitude") - lat), dLng = Math.toRadians(Store.dbl(inst, "longitude") - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(Store.dbl(inst, "latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
            return Math.round(6371 * 2 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonArray categoryTree(StubServer s, String parent) {
        JsonArray out = new JsonArray();
        for (JsonObject c : Store.filter(list(s, "categories"), "parentClassId", parent)) {
            JsonObject o = c.deepCopy();
            o.add("children", categoryTree(s, Store.str(c, "classId")));
            out.add(o);
        }
        return out;
    }

    /** EvaluateListBean of a review, with the reviewer, counts and whether the viewer praised it. */
    static JsonObject evaluate(StubServer s, JsonObject e, JsonObject viewer) {
        JsonObject o = pick(e, "orderEvaluateId", "customerId", "environmentEvaluate", "professionalEvaluate",
                "serviceEvaluate", "effectEvaluate", "evaluateContent", "createDate", "seeCount");
        addCustomer(s, o, Store.str(e, "customerId"));
        o.addProperty("totalEvaluate", Math.round((Store.dbl(e, "environmentEvaluate") + Store.dbl(e, "professionalEvaluate")
                + Store.dbl(e, "serviceEvaluate") + Store.dbl(e, "effectEvaluate")) / 4 * 10) / 10.0);
        JsonArray imgs = new JsonArray();
        String urls = Store.str(e, "evaluateImageUrl");
        if (urls != null) for (String u : urls.split(",")) if (!u.isEmpty()) imgs.add(u);
        o.add("evaluateImageUrl", imgs);
        String id = Store.str(e, "orderEvaluateId");
        o.addProperty("recordCount", Store.filter(list(s, "replys"), "orderEvaluateId", id).size());
        o.addProperty("praiseCount", Store.filter(list(s, "praises"), "orderEvaluateId", id).size());
        o.addProperty("isPraise", praised(s, viewer, "orderEvaluateId", id) ? 1 : 0);
        return o;
    }

    static JsonObject reply(StubServer s, JsonObject re, JsonObject viewer) {
        JsonObject o = pick(re, "oerId", "orderEvaluateId", "customerId", "evaluateContent", "createDate");
        addCustomer(s, o, Store.str(re, "customerId"));
        String id = Store.str(re, "oerId");
        o.addProperty("praiseCount", Store.filter(list(s, "praises"), "oerId", id).size());
        o.addProperty("isPraise", praised(s, viewer, "oerId", id) ? 1 : 0);
        return o;
    }

    private static void addCustomer(StubServer s, JsonObject o, String customerId) {
        JsonObject c = AccountApi.customer(s, customerId);
        o.add("customerNickName", c == null ? new JsonPrimitive("") : c.get("customerNickName"));
        o.add("imageUrl", c == null ? new JsonPrimitive("") : c.get("imageUrl"));
        o.addProperty("customerRank", c == null ? 1 : Math.max(1, Store.num(c, "customerRank")));
    }

    private static boolean praised(StubServer s, JsonObject viewer, String key, String id) {
        return viewer != null && !Store.filter(list(s, "praises"), p -> Store.eq(p, key, id)
                && Store.eq(p, "customerId", Store.str(viewer, "customerId"))).isEmpty();
    }

    private static Object praise(StubServer s, Request r, String key, String table) {
        JsonObject user = s.requireUser(r);
        String id = r.need(key);
        if (Store.find(list(s, table), key, id) == null) throw StubServer.fail("评价不存在");
        if (praised(s, user, key, id)) throw StubServer.fail("您已经点过赞了");
        JsonObject p = new JsonObject();
        p.add("customerId", user.get("customerId"));
        p.addProperty(key, Integer.parseInt(id));
        list(s, "praises").add(p);
        return StubServer.ok(null, "点赞成功");
    }

    /** EvaluateLabelListBean of the goods' reviews: each label with the number of reviews that chose it. */
    static JsonArray labelCounts(StubServer s, List<JsonObject> evs) {
        JsonArray out = new JsonArray();
        for (JsonElement le : list(s, "labels")) {
            JsonObject l = le.getAsJsonObject();
            int n = 0;
            for (JsonObject e : evs) {
                String labels = Store.str(e, "evaluateLabels");
                if (labels != null && Arrays.asList(labels.split(",")).contains(Store.str(l, "elId"))) n++;
            }
            if (n == 0) continue;
            JsonObject o = l.deepCopy();
            o.addProperty("labelCount", n);
            out.add(o);
        }
        return out;
    }

    private static void collect(StubServer s, JsonObject user, JsonObject g, int showCustomerId) {
        MeApi.addCollect(s, user, Store.num(g, "goodsId")).addProperty("showCustomerId", showCustomerId);
    }
}
