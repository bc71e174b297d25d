/*
 * Maps each character to a pinyin initial: ASCII passes through, and any other character is
 * encoded in GB2312 and its area-position code is looked up among range starts.
 */
package com.valvira.yimei.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（按 GB2312 一级汉字的区位码范围，一级汉字按拼音排序）。
 * 例如 "南昌" → "nc"；多音字取其在一级汉字里的读音（"重庆" → "zq"）；字母、数字等原样保留，二级汉字和其他字符忽略。
 */
public class PinYinUtils {

    /**
     * 每个首字母在 GB2312 中的起始区位码
     */
    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final char[] FIRST_LETTER = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l',
            'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'};

    private static final Charset GB2312 = Charset.forName("GB2312");

    public static String getPinyin(String str) {
        if (str == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < 128) {
                sb.append(c);
                continue;
            }
            char letter = firstLetter(c);
            if (letter != 0) {
                sb.append(letter);
            }
        }
        return sb.toString();
    }

    /**
     * 单个汉字的首字母，查不到返回 0
     */
    private static char firstLetter(char c) {
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        // Characters GB2312 cannot encode become a single replacement byte, fail this check and
        // are dropped.
        if (bytes.length != 2) {
            return 0;
        }
        // Each byte minus 160 gives row and position, combined as row*100+position; bytes 0xB0 and
        // 0xA1 give 16*100+1 = 1601.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            // Code c matches letter i when SEC_POS_VALUE[i] <= c < SEC_POS_VALUE[i+1], so 1601 to
            // 1636 gives 'a'; codes below 1601 or from the last entry up give 0.
            if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return 0;
    }
}
