/*
 * Clips the image to a rounded rectangle on every draw. The corner radius is turned from dp into
 * pixels once, in the constructor. The clip path is rebuilt from the view's current size each time
 * it draws, so it follows any resize.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 四个角都是圆角的图片：绘制时把内容裁成圆角矩形，圆角半径 6dp。
 */
public class AllRoundImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public AllRoundImageView(Context context) {
        this(context, null);
    }

    public AllRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is set once from the display density, so 6dp becomes 18px at density 3. It is
        // not recalculated if the configuration changes.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With zero width or height there is no rectangle to clip, so drawing goes to the
        // superclass unclipped.
        if (getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving the canvas and restoring it to that count keeps the clip from affecting anything
        // drawn after the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
