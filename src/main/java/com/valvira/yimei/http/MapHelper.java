package com.valvira.yimei.http;

import java.util.HashMap;
import java.util.Map;

public class MapHelper {
    /*封装Map参数，作为创建网络请求的表单参数*/
    Map<String, String> params = new HashMap<>();

    public MapHelper() {
    }


    public MapBuilder params(String key, String value) {
        return new MapBuilder(params).param(key, value);
    }

    public MapBuilder param(String key, String value) {
        return params(key, value);
    }

    public Map<String, String> build() {
        return params;
    }


    /**
     * A MapHelper that shares its map with the helper it came from, so both
     * {@code MapHelper h = new MapHelper().params(..)} and
     * {@code MapHelper.MapBuilder b = new MapHelper().params(..)} collect into the same map.
     */
    public static class MapBuilder extends MapHelper {

        MapBuilder(Map<String, String> params) {
            this.params = params;
        }

        @Override
        public MapBuilder param(String key, String value) {
            params.put(key, value);
            return this;
        }

    }
}
