// Stands in for com.qrcode.QRCodeEncoder, a QR code helper that Maven Central does not serve. Written
// here from the app's calls: new QRCodeEncoder.Builder().width().height().paddingPx().marginPt()
// .pointColor().centerImage().build(), then encode(String) or Create2DCode(String, int color).
// Encoding is done by zxing core.
package com.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {
    private final int width;
    private final int height;
    private final int paddingPx;
    private final int marginPt;
    private final int pointColor;
    private final int backgroundColor;
    private final Bitmap centerImage;

    private QRCodeEncoder(Builder builder) {
        this.width = builder.width;
        this.height = builder.height;
        this.paddingPx = builder.paddingPx;
        this.marginPt = builder.marginPt;
        this.pointColor = builder.pointColor;
        this.backgroundColor = builder.backgroundColor;
        this.centerImage = builder.centerImage;
    }

    /** The code for content, modules in pointColor on white, with the center image if one was given; null if content cannot be encoded. */
    public Bitmap encode(String content) {
        return render(content, pointColor, backgroundColor);
    }

    /** Like encode, with the modules drawn in the given color. */
    public Bitmap Create2DCode(String content, int color) {
        return render(content, color, backgroundColor);
    }

    private Bitmap render(String content, int foreground, int background) {
        int codeWidth = Math.max(1, width - 2 * paddingPx);
        int codeHeight = Math.max(1, height - 2 * paddingPx);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, marginPt);
        // 中间有图片时用最高纠错等级
        hints.put(EncodeHintType.ERROR_CORRECTION,
                centerImage != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) pixels[i] = background;
        int mw = Math.min(matrix.getWidth(), width - paddingPx);
        int mh = Math.min(matrix.getHeight(), height - paddingPx);
        for (int y = 0; y < mh; y++) {
            for (int x = 0; x < mw; x++) {
                if (matrix.get(x, y)) {
                    pixels[(y + paddingPx) * width + (x + paddingPx)] = foreground;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (centerImage != null) {
            // 中间图片占二维码宽高的五分之一
            int logoW = width / 5;
            int logoH = height / 5;
            int left = (width - logoW) / 2;
            int top = (height - logoH) / 2;
            new Canvas(bitmap).drawBitmap(centerImage, null, new Rect(left, top, left + logoW, top + logoH), null);
        }
        return bitmap;
    }

    public static class Builder {
        private int width = 300;
        private int height = 300;
        private int paddingPx = 0;
        private int marginPt = 1;
        private int pointColor = Color.BLACK;
        private int backgroundColor = Color.WHITE;
        private Bitmap centerImage;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        /** White border in pixels around the code, inside width x height. */
        public Builder paddingPx(int paddingPx) {
            this.paddingPx = paddingPx;
            return this;
        }

        /** Quiet zone around the code, in modules. */
        public Builder marginPt(int marginPt) {
            this.marginPt = marginPt;
            return this;
        }

        /** Color of the dark modules for encode(). */
        public Builder pointColor(int pointColor) {
            this.pointColor = pointColor;
            return this;
        }

        public Builder centerImage(Bitmap centerImage) {
            this.centerImage = centerImage;
            return this;
        }

        public QRCodeEncoder build() {
            return new QRCodeEncoder(this);
        }
    }
}
