// Stands in for OkGo 3's com.lzy.okgo.db.CacheManager, written here from the app's calls
// (getInstance().getAll(), clear()). Keeps the cache in memory for the life of the process.
package com.lzy.okgo.db;

import com.lzy.okgo.cache.CacheEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    private final Map<String, CacheEntity<?>> entries = new LinkedHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<CacheEntity<?>> getAll() {
        return new ArrayList<>(entries.values());
    }

    public synchronized CacheEntity<?> get(String key) {
        return entries.get(key);
    }

    public synchronized void replace(String key, CacheEntity<?> entity) {
        entries.remove(key);
        entries.put(key, entity);
    }

    public synchronized boolean remove(String key) {
        return entries.remove(key) != null;
    }

    public synchronized boolean clear() {
        entries.clear();
        return true;
    }
}
