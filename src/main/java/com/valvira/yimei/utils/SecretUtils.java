package com.valvira.yimei.utils;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.spec.RSAPublicKeySpec;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * 加密及校验工具类
 * <p>
 * encrypt: RSA/ECB/OAEPWithSHA-1AndMGF1Padding with the server's public key ({@link #PUBLIC_KEY_MODULUS},
 * exponent 65537), output as lowercase hex. Only the server, which holds the private key, can read
 * it; each call gives a new text. Plain JDK only, no Android classes.
 */
public class SecretUtils {

    public static final String PUBLIC_KEY_MODULUS = "b9f56ea8b7c0d1b69bc6bb209ad3839b14f37c6bf3ec358b807923eadd71279b8fa2ac45e037c381f2c3e086270b108964e7806eefbbbbd11c42331949e30403f5a2507dff360494780edcf21c0d70db597d38e29381dfb4dad3481931064caa9d9a2ec43526c08a8db7c93cb94e2ac5b0f0d2999f9c2b931a8162f76be2e55fbb075f36a5f9d39c865e5d29f5ef916f39feb5403ab597a68a06583e76d576e784fb952f01aefdbfef77d81ac780694c32c79efd5b5d10ebdbed39eccc51dc72a62f359691803af9946fb2b15148a502dae97dbce41a1e35b2af382d0aba0274b4cad16f3a74383d387339947e182b924f85fa941cd386f1940eb61d70624d25";

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 加密，null 视为空串
     */
    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                    new RSAPublicKeySpec(new BigInteger(PUBLIC_KEY_MODULUS, 16), BigInteger.valueOf(65537))));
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
