/*
 * Converts between date strings, Date objects and epoch times, computes whole-year ages and builds
 * relative labels such as minutes or days ago. All parsing and formatting go through a new
 * SimpleDateFormat with the China locale. converTime works in seconds while the other methods take
 * milliseconds, so getMallDetailTime divides by 1000 between them.
 */
package com.valvira.yimei.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtils {

    /**
     * 按 format 解析时间字符串；null 或格式不符时抛 ParseException
     */
    public static Date stringToDate(String strTime, String format) throws ParseException {
        if (strTime == null) {
            throw new ParseException("null date", 0);
        }
        // A fresh formatter per call means no SimpleDateFormat instance, a class that is not
        // thread-safe, is shared between threads.
        return new SimpleDateFormat(format, Locale.CHINA).parse(strTime);
    }

    public static String dateToString(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 时间字符串转毫秒
     */
    public static long stringToLong(String strTime, String format) throws ParseException {
        return stringToDate(strTime, format).getTime();
    }

    /**
     * 周岁：出生日期到今天的整年数，生日未到减一
     */
    public static int getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: a year difference of 24 in the same month, with the current day 14 and the
        // birth day 15, means the birthday has not come yet this year, so the age becomes 23.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        // A birthday later than today gives a negative difference, which is clamped to 0.
        return age < 0 ? 0 : age;
    }

    /**
     * 毫秒 → yyyy-MM-dd HH:mm
     */
    public static String getDateTime(long millis) {
        return dateToString(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * 毫秒 → yyyy-MM-dd
     */
    public static String getDateDayStr(long millis) {
        return dateToString(new Date(millis), "yyyy-MM-dd");
    }

    /**
     * 毫秒 → yyyy-MM
     */
    public static String getMonth(long millis) {
        return dateToString(new Date(millis), "yyyy-MM");
    }

    /**
     * 距现在的友好时间（参数为秒）：刚刚、x分钟前、x小时前、昨天 HH:mm、x天前，更早为 yyyy-MM-dd
     */
    public static String converTime(long timestamp) {
        long currentSeconds = System.currentTimeMillis() / 1000;
        long timeGap = currentSeconds - timestamp;
        // A timestamp in the future gives a negative gap and also falls into this branch.
        if (timeGap < 60) {
            return "刚刚";
        } else if (timeGap < 60 * 60) {
            return timeGap / 60 + "分钟前";
        } else if (timeGap < 24 * 60 * 60) {
            // Integer division truncates, so a gap of 3700 seconds gives 3700 / 3600 = 1 hour.
            return timeGap / (60 * 60) + "小时前";
        } else if (timeGap < 2 * 24 * 60 * 60) {
            // A gap of 100000 seconds, between 86400 and 172800, lands here and shows the
            // timestamp's own HH:mm after the yesterday label.
            return "昨天 " + dateToString(new Date(timestamp * 1000), "HH:mm");
        } else if (timeGap < 30 * 24 * 60 * 60L) {
            return timeGap / (24 * 60 * 60) + "天前";
        }
        return dateToString(new Date(timestamp * 1000), "yyyy-MM-dd");
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的时间字符串转友好时间；无法解析时原样返回（null 返回空串）
     */
    public static String getMallDetailTime(String time) {
        try {
            return converTime(stringToLong(time, "yyyy-MM-dd HH:mm:ss") / 1000);
        } catch (ParseException e) {
            return StringUtils.emptyIf(time);
        }
    }
}
