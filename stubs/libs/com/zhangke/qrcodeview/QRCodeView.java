// Stand-in for QRCodeView (com.zhangke.qrcodeview), written from the app's calls. It stands in for
// the camera scanner: there is no camera here, so the view only draws a scan frame and keeps the
// preview and torch state (startPreview / stopPreview, lightOn toggles the torch, isOpen tells
// whether it is on). Camera frames are replaced by decode(Bitmap): while the preview runs, it
// decodes the picture with zxing's QRCodeReader and hands the Result to the listener, as a camera
// frame holding a QR code would.
package com.zhangke.qrcodeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeView extends View {

    public interface OnQRCodeRecognitionListener {
        void onQRCodeRecognition(Result result);
    }

    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnQRCodeRecognitionListener mListener;
    private boolean mPreviewing;
    private boolean mLightOpen;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        mFramePaint.setColor(0xFFFFFFFF);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
    }

    public void setOnQRCodeListener(OnQRCodeRecognitionListener listener) {
        mListener = listener;
    }

    public void startPreview() {
        mPreviewing = true;
        invalidate();
    }

    public void stopPreview() {
        mPreviewing = false;
        invalidate();
    }

    /** Switches the torch on when it is off and off when it is on. */
    public void lightOn() {
        mLightOpen = !mLightOpen;
    }

    /** Whether the torch is on. */
    public boolean isOpen() {
        return mLightOpen;
    }

    /**
     * Stands in for one camera frame: while the preview runs, decodes the QR code in bitmap and
     * hands the result to the listener. Returns the result, or null when the preview is stopped or
     * the picture holds no readable QR code.
     */
    public Result decode(Bitmap bitmap) {
        if (!mPreviewing || bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        Result result;
        try {
            result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (ReaderException e) {
            return null;
        }
        if (mListener != null) {
            mListener.onQRCodeRecognition(result);
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mPreviewing) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.6f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        canvas.drawRect(left, top, left + size, top + size, mFramePaint);
    }
}
