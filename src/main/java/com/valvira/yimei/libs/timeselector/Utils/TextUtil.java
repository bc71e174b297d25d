/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.valvira.yimei.libs.timeselector.Utils;

/**
 * 字符串判空
 */
public class TextUtil {

    /**
     * null、空串或只有空白字符时为 true
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
