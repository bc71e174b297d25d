// Stands in for OkGo 3's com.lzy.okgo.cache.CacheEntity, written here from the app's calls
// (listed by CacheManager.getAll() and printed with toString()).
package com.lzy.okgo.cache;

import okhttp3.Headers;

public class CacheEntity<T> {
    /** cacheTime value meaning "never expires". */
    public static final long CACHE_NEVER_EXPIRE = -1;

    private final String key;
    private final T data;
    private final Headers responseHeaders;
    private final long savedAt;

    public CacheEntity(String key, T data, Headers responseHeaders, long savedAt) {
        this.key = key;
        this.data = data;
        this.responseHeaders = responseHeaders;
        this.savedAt = savedAt;
    }

    public T getData() {
        return data;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    /** cacheTime below 0 never expires; otherwise the entry is stale cacheTime ms after it was saved. */
    public boolean isExpire(long cacheTime, long now) {
        return cacheTime >= 0 && savedAt + cacheTime < now;
    }

    @Override
    public String toString() {
        String dataText;
        if (data instanceof byte[]) {
            dataText = ((byte[]) data).length + " bytes";
        } else {
            dataText = String.valueOf(data);
        }
        return "CacheEntity{key='" + key + "', savedAt=" + savedAt + ", data=" + dataText + "}";
    }
}
