/*
 * Hashes a string with MD5 and writes the digest as hex; getSign gives the same output.
 */
package com.valvira.yimei.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 摘要：32位小写十六进制（UTF-8 字节）
 */
public class MD5Util {

    public static String getMD5(String str) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff and padding to two digits keeps each byte at two characters:
                // byte -1 becomes "ff" and byte 10 becomes "0a", so the result is always 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * GET 请求参数签名，与 getMD5 相同
     */
    public static String getSign(String str) {
        return getMD5(str);
    }
}
