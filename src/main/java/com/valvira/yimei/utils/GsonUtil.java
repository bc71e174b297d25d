/*
 * Shares one Gson instance for turning objects into JSON and back; beanToJson and toJson make the
 * same call.
 */
package com.valvira.yimei.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson 工具类
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String beanToJson(Object bean) {
        return gson.toJson(bean);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * 解析失败或 json 为空时返回 null
     */
    public static Object fromJson(String json, Type type) {
        // The result is an Object, so callers cast it to the type they passed; a wrong cast fails
        // at the caller, not here.
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
