package com.valvira.yimei.utils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * @return true 有内容（非null且非空串），false 为null或空串
     */
    public static boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    /**
     * null 转为空串
     */
    public static String emptyIf(String str) {
        return str == null ? "" : str;
    }

    /**
     * str 有内容时返回 str，否则返回 defaultStr
     */
    public static String firstNotEmpty(String str, String defaultStr) {
        return isNotEmpty(str) ? str : defaultStr;
    }
}
