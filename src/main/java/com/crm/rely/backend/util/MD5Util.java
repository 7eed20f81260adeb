/*
 * Hashes text with MD5 over its UTF-8 bytes and writes the 16-byte digest as lower-case hex, two
 * characters per byte, so any non-null input gives 32 characters.
 */
package com.crm.rely.backend.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * @return the lower-case hex MD5 of value, null for null
     */
    public static String getMD5(String value) {
        if (value == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8))) {
                // A negative byte formats unsigned, so -1 gives "ff"; the width of 2 keeps the
                // leading zero of small bytes.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
