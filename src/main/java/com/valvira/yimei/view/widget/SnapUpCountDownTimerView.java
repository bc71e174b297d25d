/*
 * Counts down whole seconds on the main thread by posting the tick Runnable to a Handler once a
 * second. The running flag decides whether a tick continues, and the attach and detach callbacks
 * remove or repost the pending tick while leaving the flag as it is. Time is held as whole
 * seconds. Every change to it is written to the hour, minute and second text views through
 * showTime.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvira.yimei.R;

import java.util.Locale;

/**
 * 抢购倒计时：setSurplusTime 传入剩余毫秒数，start() 后每秒减一秒并以 时:分:秒 显示，
 * 走到 0 时停止并回调 OnCountDownTimerListener.onEndListener()。
 */
public class SnapUpCountDownTimerView extends LinearLayout {
    private static final long INTERVAL = 1000;

    private TextView tvHour;
    private TextView tvMinute;
    private TextView tvSecond;

    /**
     * 剩余秒数
     */
    private long surplusSeconds;
    private boolean running = false;
    /**
     * Bound to the main looper, so ticks and the end callback run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownTimerListener onCountDownTimerListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Guards against a tick that was already queued when stop() was called.
            if (!running) {
                return;
            }
            // Decrements before displaying. Example: 2 seconds shows 00:00:02 on start, 00:00:01
            // after one second, and after two seconds 00:00:00, followed by stop and then the end
            // callback.
            surplusSeconds--;
            if (surplusSeconds <= 0) {
                // Clamps at 0 so the display never shows a negative value.
                surplusSeconds = 0;
                showTime();
                stop();
                if (onCountDownTimerListener != null) {
                    onCountDownTimerListener.onEndListener();
                }
                return;
            }
            showTime();
            // Reposts itself only while time remains. Each tick is scheduled one interval after
            // the previous one ran.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The layout is inflated directly into this view, so the text views can be found by id on
        // the next lines.
        LayoutInflater.from(context).inflate(R.layout.view_snap_up_count_down_timer, this, true);
        tvHour = (TextView) findViewById(R.id.view_count_down_hour);
        tvMinute = (TextView) findViewById(R.id.view_count_down_minute);
        tvSecond = (TextView) findViewById(R.id.view_count_down_second);
        showTime();
    }

    /**
     * @param surplusTime 剩余时间（毫秒），不足一秒的部分舍去，负数按 0 处理
     */
    public void setSurplusTime(long surplusTime) {
        // Integer division truncates toward zero: 2500 becomes 2 and -1500 becomes -1, which is
        // then clamped to 0. Calling this while running changes the time the next tick decrements
        // from.
        surplusSeconds = Math.max(0, surplusTime / 1000);
        showTime();
    }

    /**
     * 开始倒计时；已在计时则重新从当前剩余时间计起。剩余时间为 0 时只显示 00:00:00，不计时。
     */
    public void start() {
        // Removing any pending tick first prevents two chains of ticks from running at once.
        handler.removeCallbacks(tick);
        running = surplusSeconds > 0;
        showTime();
        if (running) {
            handler.postDelayed(tick, INTERVAL);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener listener) {
        this.onCountDownTimerListener = listener;
    }

    private void showTime() {
        // Hours are not wrapped at 24. Example: 3725 seconds shows 01:02:05, and 90000 seconds
        // shows 25:00:00.
        long hour = surplusSeconds / 3600;
        long minute = surplusSeconds % 3600 / 60;
        long second = surplusSeconds % 60;
        tvHour.setText(String.format(Locale.getDefault(), "%02d", hour));
        tvMinute.setText(String.format(Locale.getDefault(), "%02d", minute));
        tvSecond.setText(String.format(Locale.getDefault(), "%02d", second));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the pending tick is removed. running stays true, so onAttachedToWindow can resume
        // the countdown.
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            // Removing before posting keeps a single chain of ticks, even if a tick is already
            // pending.
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, INTERVAL);
        }
    }

    public interface OnCountDownTimerListener {
        void onEndListener();
    }
}
