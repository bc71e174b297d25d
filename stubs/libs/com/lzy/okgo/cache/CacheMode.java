// Stands in for OkGo 3's com.lzy.okgo.cache.CacheMode, written here from the app's calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No cache is read or written (the default). */
    NO_CACHE,
    /** A valid cached answer goes to onCacheSuccess, then the network answer to onSuccess/onError. */
    FIRST_CACHE_THEN_REQUEST,
    /** A valid cached answer goes to onSuccess and no request is sent; otherwise the network is asked. */
    IF_NONE_CACHE_REQUEST
}
