/*
 * Hex HMAC-SHA256 of UTF-8 data under a UTF-8 key; unlike ChatOpenApiSignVerifier.sign it writes
 * upper-case digits.
 */
package com.crm.rely.backend.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HAMCSHA256Util {

    /**
     * @return the upper-case hex HMAC-SHA256 of data under key
     */
    public static String HMACSHA256(String data, String key) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder sb = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
            // Each of the 32 digest bytes gives two digits, 64 characters in all.
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }
}
