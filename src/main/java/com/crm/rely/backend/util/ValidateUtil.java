package com.crm.rely.backend.util;

public class ValidateUtil {
    /**
     * @return true when the string has content (not null, not empty)
     */
    public static boolean vStringNull(String value) {
        return value != null && !value.isEmpty();
    }
}
