// Stands in for the app's backend: its database, an in-memory JSON tree loaded from data.json, one
// top-level object per area ("accounts", "home", "goods", ...), each holding lists of records.
package com.valvira.yimei.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    private JsonObject root = new JsonObject();

    void load() {
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new RuntimeException("data.json", e);
        }
    }

    /** The area's object (created when missing). */
    public JsonObject area(String area) {
        if (!root.has(area)) root.add(area, new JsonObject());
        return root.getAsJsonObject(area);
    }

    /** A list (table) of an area, created when missing. */
    public JsonArray list(String area, String name) {
        JsonObject a = area(area);
        if (!a.has(name)) a.add(name, new JsonArray());
        return a.getAsJsonArray(name);
    }

    /** A key/value object of an area, created when missing. */
    public JsonObject map(String area, String name) {
        JsonObject a = area(area);
        if (!a.has(name)) a.add(name, new JsonObject());
        return a.getAsJsonObject(name);
    }

    /** First record whose field equals value (compared as strings), or null. */
    public static JsonObject find(JsonArray list, String field, Object value) {
        for (JsonElement e : list) {
            if (e.isJsonObject() && eq(e.getAsJsonObject(), field, value)) return e.getAsJsonObject();
        }
        return null;
    }

    public static List<JsonObject> filter(JsonArray list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) if (e.isJsonObject() && p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** All records whose field equals value (compared as strings). */
    public static List<JsonObject> filter(JsonArray list, String field, Object value) {
        return filter(list, o -> eq(o, field, value));
    }

    /** Appends rec, giving it idField = max + 1 when it has none; returns rec. */
    public static JsonObject insert(JsonArray list, String idField, JsonObject rec) {
        if (idField != null && !rec.has(idField)) rec.addProperty(idField, nextId(list, idField));
        list.add(rec);
        return rec;
    }

    public static int nextId(JsonArray list, String idField) {
        int max = 0;
        for (JsonElement e : list) {
            if (e.isJsonObject()) max = Math.max(max, num(e.getAsJsonObject(), idField));
        }
        return max + 1;
    }

    /** Removes the records matching p; returns how many. */
    public static int remove(JsonArray list, Predicate<JsonObject> p) {
        int n = 0;
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (e.isJsonObject() && p.test(e.getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    public static boolean eq(JsonObject o, String field, Object value) {
        String s = str(o, field);
        return s != null && value != null && s.equals(String.valueOf(value));
    }

    /** A member as a string (null when missing or null). */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A member as an int (0 when missing or not a number). */
    public static int num(JsonObject o, String field) {
        try {
            return (int) Double.parseDouble(str(o, field));
        } catch (Exception e) {
            return 0;
        }
    }

    public static double dbl(JsonObject o, String field) {
        try {
            return Double.parseDouble(str(o, field));
        } catch (Exception e) {
            return 0;
        }
    }

    /** A deep copy without the named members (for answers that must not show them). */
    public static JsonObject copyWithout(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) c.remove(f);
        return c;
    }

    /** Server time as the app reads it, "yyyy-MM-dd HH:mm:ss". */
    public static String time(Date d) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
    }

    public static String now() {
        return time(new Date());
    }

    /** A "yyyy-MM-dd HH:mm:ss" time, or null when t is not one. */
    public static Date parse(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t);
        } catch (Exception e) {
            return null;
        }
    }
}
