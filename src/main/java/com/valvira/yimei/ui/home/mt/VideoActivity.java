package com.valvira.yimei.ui.home.mt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.jzvd.Jzvd;

import com.valvira.yimei.R;

/**
 * Plays one fixed video fullscreen and hands back presses to the player before closing.
 */
public class VideoActivity extends AppCompatActivity {

    private OnBackClickListener mBackClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // Goes straight into fullscreen playback of this fixed URL with this title, rather than
        // through an inline player.
        MyVideoPlayer.startFullscreenDirectly(this, MyVideoPlayer.class, "http://jzvd.nathen.cn/c494b340ff704015bb6682ffde3cd302/64929c369124497593205a4190d7d128-5287d2089db37e62345123a1be272f8b.mp4", "饺子辛苦了");
        // The listener is static in MyVideoPlayer and is replaced each time this activity is
        // created, and cleared when the instance that set it is destroyed.
        mBackClickListener = new OnBackClickListener() {
            @Override
            public void onBackClicked() {
                // When backPress() returns true, the player has handled the press itself. The
                // activity only finishes otherwise.
                if (Jzvd.backPress()) {
                    return;
                }
                finish();
            }
        };
        MyVideoPlayer.setOnBackClickListener(mBackClickListener);
    }

    @Override
    public void onBackPressed() {
        // Same rule as the player's back control: the player gets the first chance to handle back.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        MyVideoPlayer.removeOnBackClickListener(mBackClickListener);
        super.onDestroy();
    }
}
