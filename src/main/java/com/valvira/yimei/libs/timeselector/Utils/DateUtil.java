/*
 * Formats dates through TimeUtils and parses strings strictly, returning null for blank or
 * non-matching input instead of throwing.
 */
package com.valvira.yimei.libs.timeselector.Utils;

import com.valvira.yimei.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析
 */
public class DateUtil {

    /**
     * 按 pattern（如 "yyyy-MM-dd HH:mm"）格式化
     */
    public static String format(Date date, String pattern) {
        return TimeUtils.dateToString(date, pattern);
    }

    /**
     * 按 pattern 解析，格式不符时返回 null
     */
    public static Date parse(String date, String pattern) {
        if (TextUtil.isEmpty(date)) {
            return null;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            // Strict parsing rejects impossible dates such as 2021-02-30 instead of rolling them
            // into March.
            format.setLenient(false);
            // Spaces around the text are trimmed first.
            return format.parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
