package com.crm.rely.backend.util;

/**
 * Text forms of float values.
 */
public class FloatFormat {
    public static String formatToPercent(Float value) {
        return value == null ? null : String.format("%.2f%%", value);
    }
}
