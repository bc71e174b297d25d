/*
 * Draws a pill-shaped track with a filled portion for current/total and centred text.
 * setTotalAndCurrentCount stores both counts and triggers a redraw. getScale turns them into a
 * fraction clamped to 0 to 1, which onDraw uses for both the fill width and the percentage text.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抢购进度条：圆角底条上按 已抢/总数 的比例画出进度，中间写"已抢xx%"，抢完时写"已抢完"。
 */
public class SaleProgressView extends View {
    private int totalCount;
    private int currentCount;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single RectF is reused for the track and for the fill, so no object is allocated per draw.
     */
    private final RectF rect = new RectF();

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#FFD9E4"));
        progressPaint.setColor(Color.parseColor("#FF5A8C"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param totalCount   总数
     * @param currentCount 已抢数
     */
    public void setTotalAndCurrentCount(int totalCount, int currentCount) {
        this.totalCount = totalCount;
        this.currentCount = currentCount;
        invalidate();
    }

    /**
     * 已抢比例，0 到 1
     */
    private float getScale() {
        // A total of zero or less yields 0, which avoids dividing by zero. The text then reads
        // "已抢0%".
        if (totalCount <= 0) {
            return 0f;
        }
        float scale = (float) currentCount / totalCount;
        // Example: 20 of 50 gives 0.4. A current count above the total, such as 60 of 50, is
        // capped at 1, and a negative count is raised to 0.
        return Math.max(0f, Math.min(1f, scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        // A corner radius of half the height makes both ends fully round.
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        float scale = getScale();
        if (scale > 0) {
            // The fill is at least as wide as it is tall, so even a tiny share draws a full round
            // cap instead of a distorted sliver.
            rect.set(0, 0, Math.max(height, width * scale), height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
        // The sold-out text appears only when the total is positive and current has reached it.
        // Otherwise the truncated percentage is shown, so 0.999 reads as 99%.
        String text = totalCount > 0 && currentCount >= totalCount ? "已抢完" : "已抢" + (int) (scale * 100) + "%";
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so this centres the glyphs vertically. For
        // example, with ascent -10 and descent 3 the baseline is height/2 + 3.5.
        float baseline = height / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, width / 2f, baseline, textPaint);
    }
}
