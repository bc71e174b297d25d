package com.valvira.yimei.utils;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密及校验工具类
 * <p>
 * encrypt: AES/ECB/PKCS5Padding with the 16-byte UTF-8 key {@link #KEY}, output as lowercase hex
 * (so it is also safe in file names). Deterministic: the same text always gives the same result,
 * so the server can check a password by encrypting the stored one the same way (or decrypt what
 * it receives with the same key). Plain JDK only, no Android classes.
 */
public class SecretUtils {

    public static final String KEY = "ValviraYimeiKey1";

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 加密，null 视为空串
     */
    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(Charset.forName("UTF-8")), "AES"));
            byte[] out = cipher.doFinal((content == null ? "" : content).getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 是否为11位大陆手机号（1开头，第二位3-9）
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }
}
