package com.crm.rely.backend.util;

/**
 * Message keys of coded values, for LocaleMessage.
 */
public class TranslateUtil {
    public static String ibInvalidToName(Integer ibInvalid) {
        return "ib_invalid_" + (ibInvalid == null ? 0 : ibInvalid);
    }
}
