/*
 * A JzvdStd player with its own layout. It passes clicks on one view id to a single listener
 * shared by every instance, registered and removed through the static methods.
 */
package com.valvira.yimei.ui.home.mt;

import android.content.Context;
import android.util.Log;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.valvira.yimei.R;

public class MyVideoPlayer extends JzvdStd {

    /**
     * Static, so one listener serves every player. A later setOnBackClickListener replaces the
     * earlier one.
     */
    private static OnBackClickListener listener;

    public MyVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        Log.i("111", "v.getId = " + v.getId());
        // The player's own click handling runs before the listener is notified.
        super.onClick(v);
        if (v.getId() == R.id.apply_refund_tv_g && listener != null) {
            listener.onBackClicked();
        }
    }

    public static void setOnBackClickListener(OnBackClickListener listener) {
        MyVideoPlayer.listener = listener;
    }

    /**
     * Turns the back callback off if it is still this listener.
     */
    public static void removeOnBackClickListener(OnBackClickListener listener) {
        if (MyVideoPlayer.listener == listener) {
            MyVideoPlayer.listener = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_m_video;
    }
}
