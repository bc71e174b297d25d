/*
 * Measures and empties the app's internal and external cache directories. getTotalCacheSize walks
 * both trees recursively, adds file lengths and turns the byte count into short text;
 * clearAllCache runs the same two directories through a recursive delete that keeps the top
 * folders. A null external directory, as when external storage is unavailable, counts as zero
 * bytes and is skipped on delete.
 */
package com.valvira.yimei.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存清理：应用内部缓存目录和外部缓存目录
 */
public class DataCleanManager {

    /**
     * 缓存总大小，格式如 0K、12.50KB、3.20MB
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        cacheSize += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 删除目录下所有内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A subdirectory's contents go first because File.delete fails on a directory that
            // still has entries; failed deletes are not reported.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file contributes its length; a directory's own entry adds nothing beyond its
        // contents.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes prints as "0K"; otherwise 1536 bytes gives 1.5 KB and
        // "1.50KB", and 5242880 bytes gives "5.00MB".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
