package com.valvira.yimei.http;

import java.util.HashMap;
import java.util.Map;

public class MapHelper {
    private static MapBuilder builder;

    public MapHelper() {
        builder = new MapBuilder();
    }


    public MapBuilder params(String key, String value) {
        return builder.param(key, value);
    }


    public class MapBuilder {
        /*封装Map参数，作为创建网络请求的表单参数*/
        private Map<String, String> params = new HashMap<>();

        MapBuilder() {
            if (null != params) {
                params.clear();
            }
        }

        public Map<String, String> build() {
            return params;
        }

        public MapBuilder param(String key, String value) {
            params.put(key, value);
            return this;
        }

    }
}
