// Stand-in for the Umeng share and sign-in service: shares are recorded in this process; sign-in answers from the "yimei.oauth.<name>" system property.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share: a bitmap, a resource or a URL.
 */
public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle;

    private Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public void setThumb(UMImage thumb) {
    }

    /** Test hook. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
