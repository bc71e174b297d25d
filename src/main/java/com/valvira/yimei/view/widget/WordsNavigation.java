/*
 * A vertical index bar of 27 labels, each in an equal-height slot. onTouchEvent maps the finger's
 * Y to a slot, highlights it and notifies the listener. setTouchIndex changes the highlight from
 * code without notifying. touchIndex is the shared state that onDraw reads to choose the highlight
 * paint for one label.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母索引条：A-Z 加 #，竖直均分排列。手指按下或滑过某个字母时高亮该字母并回调
 * onWordsChangeListener.wordsChange；列表滚动时可用 setTouchIndex 同步高亮。
 */
public class WordsNavigation extends View {
    /**
     * The order here is the order drawn from top to bottom. The touch mapping and setTouchIndex
     * both rely on it.
     */
    private final String[] words = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint wordsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 当前高亮的字母下标，-1 表示没有
     */
    private int touchIndex = -1;
    private onWordsChangeListener listener;

    public WordsNavigation(Context context) {
        this(context, null);
    }

    public WordsNavigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordsNavigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        wordsPaint.setColor(Color.parseColor("#666666"));
        wordsPaint.setTextSize(textSize);
        wordsPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setColor(Color.parseColor("#FF5A8C"));
        selectedPaint.setTextSize(textSize);
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        selectedPaint.setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets one equal slot. Example: a height of 540 gives 20px slots.
        float itemHeight = (float) getHeight() / words.length;
        float x = getWidth() / 2f;
        for (int i = 0; i < words.length; i++) {
            Paint paint = i == touchIndex ? selectedPaint : wordsPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Centres each label within its slot using the font's ascent and descent.
            float baseline = itemHeight * i + itemHeight / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(words[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Skipped when the height is zero, which would make the slot division meaningless.
                if (getHeight() == 0) {
                    return true;
                }
                // Example: a height of 540 with y at 100 gives 100/540*27, which is 5, so "F". A y
                // below the bar maps to 26, "#", after clamping.
                int index = (int) (event.getY() / getHeight() * words.length);
                index = Math.max(0, Math.min(words.length - 1, index));
                // The listener runs only when the slot changes, so holding a finger still does not
                // fire it again.
                if (index != touchIndex) {
                    touchIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.wordsChange(words[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The highlight is left in place when the finger lifts, until a new touch or
                // setTouchIndex changes it.
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 高亮给定字母（不回调 listener），不在索引中的字母不高亮
     */
    public void setTouchIndex(String word) {
        int index = -1;
        for (int i = 0; i < words.length; i++) {
            // A word not in the list, including null, leaves the index at -1, which clears the
            // highlight.
            if (words[i].equals(word)) {
                index = i;
                break;
            }
        }
        if (index != touchIndex) {
            touchIndex = index;
            invalidate();
        }
    }

    public void setOnWordsChangeListener(onWordsChangeListener listener) {
        this.listener = listener;
    }

    public interface onWordsChangeListener {
        void wordsChange(String words);
    }
}
