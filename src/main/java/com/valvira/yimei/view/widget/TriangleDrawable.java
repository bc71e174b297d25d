package com.valvira.yimei.view.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 纯色三角形，用作弹窗的小箭头。方向取 TOP / BOTTOM / LEFT / RIGHT，三角形铺满 bounds，尖角朝该方向。
 */
public class TriangleDrawable extends Drawable {
    public static final int TOP = 12;
    public static final int BOTTOM = 13;
    public static final int LEFT = 14;
    public static final int RIGHT = 15;

    private final int arrowDirection;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleDrawable(int arrowDirection, int bgColor) {
        this.arrowDirection = arrowDirection;
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        path.reset();
        switch (arrowDirection) {
            case BOTTOM:
                path.moveTo(b.left, b.top);
                path.lineTo(b.right, b.top);
                path.lineTo(b.exactCenterX(), b.bottom);
                break;
            case LEFT:
                path.moveTo(b.right, b.top);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.left, b.exactCenterY());
                break;
            case RIGHT:
                path.moveTo(b.left, b.top);
                path.lineTo(b.left, b.bottom);
                path.lineTo(b.right, b.exactCenterY());
                break;
            case TOP:
            default:
                path.moveTo(b.left, b.bottom);
                path.lineTo(b.right, b.bottom);
                path.lineTo(b.exactCenterX(), b.top);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
