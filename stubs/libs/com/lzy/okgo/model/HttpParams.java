// Stands in for OkGo 3's com.lzy.okgo.model.HttpParams, written here from the app's calls
// (put(String, String) and the public urlParamsMap it iterates); file parts for uploads.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpParams {
    /** Plain parameters; put replaces the values kept under a key. */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /** File parameters, sent as multipart parts. */
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value);
        urlParamsMap.put(key, values);
    }

    public void put(Map<String, String> params) {
        for (Map.Entry<String, String> entry : params.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public void put(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }

    public void putFileParams(String key, List<File> files) {
        List<File> list = fileParamsMap.get(key);
        if (list == null) {
            list = new ArrayList<>();
            fileParamsMap.put(key, list);
        }
        list.addAll(files);
    }

    @Override
    public String toString() {
        return "HttpParams{urlParams=" + urlParamsMap + ", fileParams=" + fileParamsMap + "}";
    }
}
