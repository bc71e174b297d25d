// Stands in for OkGo 3's com.lzy.okgo.cache.CacheMode, written here from the app's calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No cache is read or written (the default). */
    NO_CACHE,
    /** The request is sent and its answer cached (the real library also hands a cached answer to onCacheSuccess, which the app does not override). */
    FIRST_CACHE_THEN_REQUEST,
    /** A valid cached answer goes to onSuccess and no request is sent; otherwise the network is asked. */
    IF_NONE_CACHE_REQUEST
}
