// Stands in for the app's backend: endpoints of the home: HomeFragment, MallsFragment, search, wiki area.
// Data: data.json "home": areas (tree: root "1" > provinces > cities), tradeAreas (per city: districts >
// trade areas), institutions, doctors, know + wikiBanners (wiki), msgs, hotWords. Goods are read from
// "goods"."goods" (seeded by the mall area).
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class HomeApi {

    /** Called once by StubServer.start(). */
    public static void register(StubServer s) {
        // U.URL_SIGN (sign-in from a home card) is served by MeApi, with the task centre's points.
        // U.URL_AREA_LIST: every province and city, flat -> List<AreaListBean>
        s.route("GET", "/areas", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : children(areaRoot(s))) {
                out.add(areaListItem(p.getAsJsonObject(), "province"));
                for (JsonElement c : children(p.getAsJsonObject())) out.add(areaListItem(c.getAsJsonObject(), "city"));
            }
            return out;
        });
        // U.URL_AREA: the area tree -> List<AreaNodeBean> (one root, id "1")
        s.route("GET", "/area/tree", r -> s.store.list("home", "areas"));
        // U.URL_TRADE: {cityId} -> the city's districts with their trade areas, List<AreaNodeBean>
        s.route("GET", "/area/trade/tree", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : Store.filter(s.store.list("home", "tradeAreas"), "parentId", r.param("cityId", ""))) out.add(d);
            return out;
        });
        // U.URL_INSTITUTION_TRADE: {cityId} -> List<InstitutionOfTradeBean>, the trade areas of the city
        // that have institutions, each with its first three institutions
        s.route("GET", "/InstitutionTrade", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : Store.filter(s.store.list("home", "tradeAreas"), "parentId", r.param("cityId", ""))) {
                for (JsonElement t : children(d)) {
                    String tradeId = Store.str(t.getAsJsonObject(), "areaId");
                    List<JsonObject> ins = Store.filter(institutions(s), "tradeId", tradeId);
                    if (ins.isEmpty()) continue;
                    JsonArray nodes = new JsonArray();
                    for (JsonObject i : ins.subList(0, Math.min(3, ins.size()))) nodes.add(i);
                    JsonObject o = new JsonObject();
                    o.addProperty("tradeAreaId", tradeId);
                    o.addProperty("tradeAreaName", Store.str(t.getAsJsonObject(), "areaName"));
                    o.add("institutionTradeNodeVolist", nodes);
                    out.add(o);
                }
            }
            return out;
        });
        // U.URL_LIST_INSTITUTION_SIMPLE: {tradeId, cityId, provinceId, sortBy} -> paged TradeInstitutionListBean
        s.route("GET", "/listInstitutionSimple", r ->
                StubServer.page(sortInstitutions(Store.filter(institutions(s), i -> located(i, r)), r.param("sortBy", "-1"), r, s), r));
        // U.URL_GET_HOME_GOODS_INSTITUTION: {lng, lat, cityId, provinceId, classOneId, institutionType} ->
        // List<MtInstitutionListMallBean>: institutions with their goods on sale (of the category, when given)
        s.route("GET", "/index/goodsForInstitution", r -> {
            String classOneId = r.param("classOneId", "");
            String type = r.param("institutionType", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : Store.filter(institutions(s), i -> located(i, r)
                    && (type.isEmpty() || Store.eq(i, "institutionType", type)))) {
                JsonArray goods = new JsonArray();
                for (JsonObject g : Store.filter(goods(s), "institutionId", Store.str(i, "institutionId"))) {
                    if (onSale(g) && (classOneId.isEmpty() || Store.eq(g, "classOneId", classOneId))) goods.add(g);
                }
                if (!classOneId.isEmpty() && goods.size() == 0) continue;
                JsonObject o = i.deepCopy();
                o.add("goodsVoList", goods);
                double d = distance(i, r.param("lng", ""), r.param("lat", ""));
                if (d >= 0) o.addProperty("distance", Math.round(d * 100) / 100.0);
                out.add(o);
            }
            out.sort(Comparator.comparingDouble(o -> o.has("distance") ? Store.dbl(o, "distance") : 0));
            return out;
        });
        // U.URL_KNOW_GET -> WikiHomeBean {knowNodeVos (3 levels), wikiVos (banners: imageUrl, jsonData)}
        s.route("GET", "/know/get", r -> {
            JsonObject o = new JsonObject();
            o.add("knowNodeVos", s.store.list("home", "know"));
            JsonArray banners = new JsonArray();
            for (JsonElement b : s.store.list("home", "wikiBanners")) {
                JsonArray entries = new JsonArray();
                for (JsonElement id : b.getAsJsonObject().getAsJsonArray("wikiIds")) {
                    JsonObject node = findKnow(s.store.list("home", "know"), id.getAsString());
                    if (node == null) continue;
                    JsonObject e = new JsonObject();
                    e.addProperty("wikiId", id.getAsInt());
                    e.addProperty("wikiName", Store.str(node, "className"));
                    // U.URL_PROJECT_INTRODUCE on the app's web host (the same host here)
                    e.addProperty("wikiUrl", "http://" + r.header("Host") + "/project.html?wikiId=" + id.getAsString());
                    entries.add(e);
                }
                JsonObject banner = new JsonObject();
                banner.addProperty("imageUrl", Store.str(b.getAsJsonObject(), "imageUrl"));
                banner.add("jsonData", entries);
                banners.add(banner);
            }
            o.add("wikiVos", banners);
            return o;
        });
        // U.URL_KNOW_SEARCH: {param} -> List<WikiSearchItemBean {classId, className}>, entries whose name holds it
        s.route("GET", "/know/search", r -> {
            String kw = r.param("param", "");
            JsonArray out = new JsonArray();
            if (!kw.trim().isEmpty()) collectKnow(s.store.list("home", "know"), kw.trim(), out);
            return out;
        });
        // U.URL_MSGS: the user's messages and those sent to everyone, newest first -> paged NotifyItemBean
        s.route("GET", "/msgs", r -> {
            String id = Store.str(s.requireUser(r), "customerId");
            List<JsonObject> list = Store.filter(s.store.list("home", "msgs"),
                    m -> Store.eq(m, "customerId", 0) || Store.eq(m, "customerId", id));
            list.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "sendTime")).reversed());
            return StubServer.page(list, r);
        });
        // U.URL_SEARCH_HOT: {type} -> List<SearchBean.SearchHot>
        s.route("GET", "/search/hot", r -> Store.filter(s.store.list("home", "hotWords"), "type", r.param("type", "0")));
        // U.URL_SEARCH_ALL: {wd} -> SearchMultipleListBean {goods, institution, doctor}, the first three of each
        s.route("GET", "/search/all", r -> {
            JsonObject o = new JsonObject();
            o.add("goods", first(searchGoods(s, r), 3));
            o.add("institution", first(searchInstitutions(s, r), 3));
            o.add("doctor", first(searchDoctors(s, r), 3));
            return o;
        });
        // U.URL_SEARCH_GOODS: {wd, cityId, provinceId, tradeId, inTypes, min, max, orderById} -> paged SearchMallBean
        s.route("GET", "/search/goods", r -> StubServer.page(searchGoods(s, r), r));
        // U.URL_SEARCH_INSTITUTION: {wd, cityId, provinceId, tradeId, orderById} -> paged SearchMultipleListBean.InstitutionBean
        s.route("GET", "/search/institution", r -> StubServer.page(searchInstitutions(s, r), r));
        // U.URL_SEARCH_DOCTOR: {wd, cityId, provinceId, tradeId, orderById} -> paged SearchMultipleListBean.DoctorBean
        s.route("GET", "/search/doctor", r -> StubServer.page(searchDoctors(s, r), r));
        // U.URL_SEARCH_USER: {wd} -> paged SearchUserBean, users whose nickname holds the keyword
        s.route("GET", "/search/customer", r -> {
            String wd = r.param("wd", "").trim();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : Store.filter(AccountApi.customers(s), c -> contains(c, wd, "customerNickName"))) {
                JsonObject u = new JsonObject();
                for (String k : Arrays.asList("customerId", "customerNickName", "imageUrl", "userIntroduce")) u.add(k, c.get(k));
                out.add(u);
            }
            return StubServer.page(out, r);
        });
    }

    public static JsonArray institutions(StubServer s) {
        return s.store.list("home", "institutions");
    }

    public static JsonObject institution(StubServer s, Object institutionId) {
        return Store.find(institutions(s), "institutionId", institutionId);
    }

    static JsonArray goods(StubServer s) {
        return s.store.list("goods", "goods");
    }

    /** Goods on the shelf (upState 1). */
    static boolean onSale(JsonObject goods) {
        return Store.num(goods, "upState") == 1;
    }

    static JsonObject areaRoot(StubServer s) {
        return s.store.list("home", "areas").get(0).getAsJsonObject();
    }

    static JsonArray children(JsonObject node) {
        return node.has("children") ? node.getAsJsonArray("children") : new JsonArray();
    }

    static JsonObject areaListItem(JsonObject node, String type) {
        JsonObject o = Store.copyWithout(node, "children");
        o.addProperty("areaType", type);
        return o;
    }

    static JsonObject findKnow(JsonArray nodes, String classId) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (Store.eq(n, "classId", classId)) return n;
            JsonObject c = findKnow(children(n), classId);
            if (c != null) return c;
        }
        return null;
    }

    static void collectKnow(JsonArray nodes, String kw, JsonArray out) {
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            if (contains(n, kw, "className")) {
                JsonObject o = new JsonObject();
                o.add("classId", n.get("classId"));
                o.add("className", n.get("className"));
                out.add(o);
            }
            collectKnow(children(n), kw, out);
        }
    }

    /** True when kw is empty or one of the fields holds it. */
    static boolean contains(JsonObject o, String kw, String... fields) {
        if (kw == null || kw.isEmpty()) return true;
        for (String f : fields) {
            String v = Store.str(o, f);
            if (v != null && v.contains(kw)) return true;
        }
        return false;
    }

    /**
     * The city, province, trade-area and institution-type filters the list screens send (empty = any;
     * the app's "全部城市" is area "0" and an unresolved city "-1").
     */
    static boolean located(JsonObject institution, Request r) {
        for (String k : Arrays.asList("cityId", "provinceId", "tradeId")) {
            String v = r.param(k, "");
            if (!v.isEmpty() && !v.equals("0") && !v.equals("-1") && !Store.eq(institution, k, v)) return false;
        }
        String inTypes = r.param("inTypes", "");
        return inTypes.isEmpty() || Arrays.asList(inTypes.split(",")).contains(Store.str(institution, "inType"));
    }

    /** Kilometres from lng/lat to the institution's "lng,lat" location, or -1 when either is unknown. */
    static double distance(JsonObject institution, String lng, String lat) {
        try {
            String[] loc = Store.str(institution, "location").split(",");
            double x1 = Math.toRadians(Double.parseDouble(lat)), x2 = Math.toRadians(Double.parseDouble(loc[1]));
            double dLng = Math.toRadians(Double.parseDouble(loc[0]) - Double.parseDouble(lng));
            double c = Math.sin(x1) * Math.sin(x2) + Math.cos(x1) * Math.cos(x2) * Math.cos(dLng);
            return 6371.0 * Math.acos(Math.min(1, c));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * MallOrderFilterFragment's codes: "1" nearest first (from lng/lat, else the user's saved place),
     * "2" most cases, "3" best rated; "-1" and others keep the store order.
     */
    static List<JsonObject> sortInstitutions(List<JsonObject> list, String order, Request r, StubServer s) {
        if ("2".equals(order)) list.sort(Comparator.comparingInt((JsonObject i) -> Store.num(i, "caseNum")).reversed());
        if ("3".equals(order)) list.sort(Comparator.comparingDouble((JsonObject i) -> Store.dbl(i, "totalEvaluate")).reversed());
        if ("1".equals(order)) {
            JsonObject u = s.user(r);
            String lng = r.param("lng", Store.str(u, "longitude")), lat = r.param("lat", Store.str(u, "latitude"));
            list.sort(Comparator.comparingDouble(i -> distance(i, lng, lat)));
        }
        return list;
    }

    static List<JsonObject> searchInstitutions(StubServer s, Request r) {
        String wd = r.param("wd", "").trim();
        return sortInstitutions(Store.filter(institutions(s),
                i -> located(i, r) && contains(i, wd, "institutionName", "classifyName")), r.param("orderById", "-1"), r, s);
    }

    /** Doctors with their institution's address, place and trade area; filtered by that institution. */
    static List<JsonObject> searchDoctors(StubServer s, Request r) {
        String wd = r.param("wd", "").trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.store.list("home", "doctors")) {
            JsonObject i = institution(s, Store.str(e.getAsJsonObject(), "institutionId"));
            if (i == null || !located(i, r)) continue;
            JsonObject d = e.getAsJsonObject().deepCopy();
            for (String k : Arrays.asList("institutionName", "institutionAddress", "location", "tradeAreaName", "totalEvaluate", "caseNum")) d.add(k, i.get(k));
            if (contains(d, wd, "doctorName", "institutionName")) out.add(d);
        }
        return sortInstitutions(out, r.param("orderById", "-1"), r, s);
    }

    /**
     * Goods on sale with their institution's name and place; filtered by keyword, the institution's place and
     * type, and platform price between min and max ("-1" = open); sorted by orderById.
     */
    static List<JsonObject> searchGoods(StubServer s, Request r) {
        String wd = r.param("wd", "").trim();
        double min = Double.parseDouble(r.param("min", "-1")), max = Double.parseDouble(r.param("max", "-1"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : goods(s)) {
            JsonObject i = institution(s, Store.str(e.getAsJsonObject(), "institutionId"));
            if (i == null || !located(i, r)) continue;
            if (!onSale(e.getAsJsonObject())) continue;
            JsonObject g = e.getAsJsonObject().deepCopy();
            g.add("doctorName", g.get("doctorNames"));
            g.add("institutionName", i.get("institutionName"));
            g.add("location", i.get("location"));
            double price = Store.dbl(g, "platformPrice");
            if ((min >= 0 && price < min) || (max >= 0 && price > max)) continue;
            if (contains(g, wd, "goodsName", "institutionName", "classOneName", "classTwoName", "projectName")) out.add(g);
        }
        String order = r.param("orderById", "-1");
        sortGoods(out, order);
        if ("1".equals(order)) sortInstitutions(out, order, r, s);
        return out;
    }

    /** MallOrderFilterFragment's goods orders: 2 price high, 3 price low, 4 most sold, 5 newest. */
    static void sortGoods(List<JsonObject> out, String order) {
        if ("2".equals(order)) out.sort(Comparator.comparingDouble((JsonObject g) -> Store.dbl(g, "platformPrice")).reversed());
        if ("3".equals(order)) out.sort(Comparator.comparingDouble(g -> Store.dbl(g, "platformPrice")));
        if ("4".equals(order)) out.sort(Comparator.comparingInt((JsonObject g) -> Store.num(g, "sellNum")).reversed());
        if ("5".equals(order)) out.sort(Comparator.comparing((JsonObject g) -> String.valueOf(Store.str(g, "modifyDate"))).reversed());
    }

    static JsonArray first(List<JsonObject> list, int n) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list.subList(0, Math.min(n, list.size()))) a.add(o);
        return a;
    }
}
