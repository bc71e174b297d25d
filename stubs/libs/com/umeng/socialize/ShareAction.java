// Stand-in for the Umeng share and sign-in service: shares are recorded in this process; sign-in answers from the "yimei.oauth.<name>" system property.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share: platform, content, callback. share() records it as the last share (there is no
 * platform app to hand it to) and tells the callback it started and succeeded, on the main thread.
 */
public class ShareAction {

    private static volatile ShareAction lastShare;

    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShare = this;
        final UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        final SHARE_MEDIA sharedPlatform = platform;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(sharedPlatform);
                listener.onResult(sharedPlatform);
            }
        });
    }

    /**
     * Test hook: the last share made in this process, or null.
     */
    public static ShareAction getLastShare() {
        return lastShare;
    }

    /**
     * Test hook: forgets the last share.
     */
    public static void clearLastShare() {
        lastShare = null;
    }

    /** Test hook. */
    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Test hook: the UMImage or UMWeb shared. */
    public Object getMedia() {
        return media;
    }
}
