/*
 * RecyclerView that scrolls its content by 2 px every 16 ms while running, about 125 px per
 * second, until stop() or detach.
 */
package com.valvira.yimei.ui.home.lottery.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自动向上滚动的中奖名单（配合 AutoPollAdapter 的无限条目）
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private boolean running;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            // Checked on each tick, so once stop() clears the flag the chain does not post itself
            // again.
            if (running) {
                scrollBy(0, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Clearing any queued task first keeps a second start() from running two chains at once,
        // which would double the speed.
        stop();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
