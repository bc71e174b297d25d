package com.valvira.yimei.utils;

/**
 * 字符串工具类
 * <p>
 * Note the callers' convention: isEmpty(s) is TRUE when s HAS text (not null, not ""), e.g.
 * {@code if (StringUtils.isEmpty(SPUtils.getString("token", ""))) → logged in}. Every caller in the
 * sources is written that way, so the name is kept with this meaning.
 */
public class StringUtils {

    /**
     * @return true 有内容（非null且非空串），false 为null或空串
     */
    public static boolean isEmpty(String str) {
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
        return isEmpty(str) ? str : defaultStr;
    }
}
