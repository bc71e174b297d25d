// Stands in for OkGo 3's com.lzy.okgo.model.Progress, written here from the app's calls
// (handed to AbsCallback.uploadProgress).
package com.lzy.okgo.model;

public class Progress {
    public String url;
    /** Bytes written so far. */
    public long currentSize;
    /** Total bytes, or -1 when unknown. */
    public long totalSize;
    /** currentSize / totalSize, 0..1 (0 when the total is unknown). */
    public float fraction;

    public Progress(String url, long currentSize, long totalSize) {
        this.url = url;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0f;
    }

    @Override
    public String toString() {
        return "Progress{url='" + url + "', currentSize=" + currentSize + ", totalSize=" + totalSize
                + ", fraction=" + fraction + "}";
    }
}
