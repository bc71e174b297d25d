/*
 * Turns a View into a saved picture: layoutView measures and places a view not attached to a
 * window, getCacheBitmapFromView draws it onto a bitmap of its size, and saveBitmap writes a JPEG
 * and asks the media scanner to index it. A detached view has zero size until layoutView runs, so
 * that call must come first.
 */
package com.valvira.yimei.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 分享卡片：布局、截图、保存
 */
public class SimpleUtils {

    /**
     * 用给定的 MeasureSpec 测量并布局一个未挂到窗口上的 View
     */
    public static void layoutView(View v, int widthMeasureSpec, int heightMeasureSpec) {
        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 把 View 画到一张同尺寸的位图上；尺寸为 0 时返回 null
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        // Falls back to measured size so a view that was measured but not laid out still gets a
        // bitmap.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存为 jpg 到图片目录并通知相册
     */
    public static void saveBitmap(Bitmap bitmap, Context context) {
        if (bitmap == null) {
            ToastUtil.showToastError("图片保存失败");
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // directory is used then.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives each save its own name unless two run within the same
        // millisecond.
        File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                // The finally block closes the stream even when compress or flush throws; that
                // exception still reaches the catch below.
                out.close();
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ToastUtil.showToastSuccess("图片已保存");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToastError("图片保存失败");
        }
    }
}
