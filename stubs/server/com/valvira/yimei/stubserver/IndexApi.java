// Stands in for the app's backend: the endpoints of the four tabs of MainActivity that no area owns
// (home and mall ads and icons, the mall's category list, the goods list, the agent's business count).
// Data: "index"."ads" and "index"."icons" (each with the "page" it belongs to, "index" or "mall", and the
// JSON name of the HomeAdBean list it fills, "position"); goods and categories come from the mall area ("goods").
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class IndexApi {

    public static void register(StubServer s) {
        // U.URL_GET_INDEX_HOME (HomeFragment) and U.URL_GET_HOME_AD (MallsFragment) -> HomeAdBean
        s.route("GET", "/index/home", r -> MtApi.adsOf(s, "index", "index"));
        s.route("GET", "/ad/listHome", r -> MtApi.adsOf(s, "index", "mall"));
        // U.URL_MALLS_GET_LIST -> List<ProjectListBean>: the first-level categories
        s.route("GET", "/classify/mall", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.filter(s.store.list("goods", "categories"), "parentClassId", "-1")) {
                out.add(MallApi.pick(e.getAsJsonObject(), "classId", "className", "classIconUrl"));
            }
            return out;
        });
        // U.mGOODS -> a page of goods rows, by institution, flower goods or meals when asked
        s.route("GET", "/goods", r -> {
            List<JsonElement> rows = new ArrayList<>();
            for (JsonElement e : s.store.list("goods", "goods")) {
                JsonObject g = e.getAsJsonObject();
                if (!matches(g, r, "institutionId") || !matches(g, r, "isFlower") || !matches(g, r, "isMeal")) continue;
                JsonObject row = MallApi.goodsRow(s, g);
                row.add("doctorName", g.get("doctorNames"));
                rows.add(row);
            }
            return StubServer.page(rows, r);
        });
        // U.URL_BUSINESS_COUNT -> BusinessCountBean: experience tickets dispatched to this agent, not booked yet
        s.route("GET", "/mine/business/count", r -> {
            JsonObject me = s.requireUser(r);
            int count = 0;
            for (JsonObject t : Store.filter(s.store.list("me", "rewardGoods"), "proxyCustomerId", Store.str(me, "customerId"))) {
                if (Store.num(t, "state") == 0) count++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("rewardTicketCount", count);
            return o;
        });
    }

    /** A filter the request names must match the goods' field; one it leaves out matches all. */
    private static boolean matches(JsonObject g, Request r, String field) {
        String want = r.param(field, "");
        return want.isEmpty() || want.equals(String.valueOf(Store.str(g, field) == null ? "0" : Store.str(g, field)));
    }
}
