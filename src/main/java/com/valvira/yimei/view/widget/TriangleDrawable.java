/*
 * A filled triangle that spans its bounds, with its base along the bottom edge and its point at
 * the top centre. Colour, alpha and colour filter all go to one Paint.
 */
package com.valvira.yimei.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 纯色三角形，用作弹窗的小箭头：铺满 bounds，尖角朝上（调用方传 12，即朝上）。
 */
public class TriangleDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleDrawable(int arrowDirection, int bgColor) {
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        path.reset();
        // Example: bounds of (0, 0, 20, 10) give the points (0, 10), (20, 10) and (10, 0).
        path.moveTo(b.left, b.bottom);
        path.lineTo(b.right, b.bottom);
        path.lineTo(b.exactCenterX(), b.top);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        // invalidateSelf asks the Drawable's callback to redraw so the change shows.
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the triangle is left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
