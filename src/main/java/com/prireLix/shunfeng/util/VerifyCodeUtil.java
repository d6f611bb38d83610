/*
 * Signs text as Base64 of the MD5 of its URL-encoded UTF-8 form; RouteServiceStub.digest repeats
 * these steps to check incoming requests.
 */
package com.prireLix.shunfeng.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

/**
 * 签名工具：msgDigest = Base64(MD5(URLEncode(报文体 + timestamp + 校验码, UTF-8)))
 */
public class VerifyCodeUtil {

    public static String getDigest(String text) throws UnsupportedEncodingException {
        // 先URL编码(UTF-8)，再对编码结果做MD5，最后Base64
        String encoded = URLEncoder.encode(text, "UTF-8");
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // URLEncoder writes spaces as '+' and non-ASCII characters as %XX UTF-8 bytes, so the
            // hash covers that text; 16 MD5 bytes always give 24 Base64 characters.
            return Base64.getEncoder().encodeToString(md5.digest(encoded.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every JDK ships MD5.
            throw new IllegalStateException(e);
        }
    }
}
