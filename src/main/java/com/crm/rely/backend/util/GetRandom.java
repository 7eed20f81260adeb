/*
 * Random strings drawn from one shared SecureRandom: digit codes, order numbers and
 * twelve-character passwords.
 */
package com.crm.rely.backend.util;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;

public class GetRandom {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String DIGITS = "0123456789";
    private static final String PASSWORD_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789!@#$%";

    public static String getRandom(String chars, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Each character is picked uniformly from chars; an empty chars makes nextInt throw.
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * @return length random digits
     */
    public static String getRandom(int length) {
        return getRandom(DIGITS, length);
    }

    /**
     * @return the prefix, the time to the millisecond and four random digits
     */
    public static String getOrderNo(String prefix) {
        // The timestamp is 17 digits, so the result is the prefix plus 21 characters.
        return prefix + new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()) + getRandom(4);
    }

    public static String getRandomPasswordString() {
        // Twelve characters from PASSWORD_CHARS, which mixes letters, digits and a few symbols.
        return getRandom(PASSWORD_CHARS, 12);
    }
}
