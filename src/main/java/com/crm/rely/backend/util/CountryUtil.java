package com.crm.rely.backend.util;

public class CountryUtil {
    /**
     * @return whether a language or country code is Chinese (zh, zh-CN, cn ...)
     */
    public static boolean isCN(String lang) {
        if (lang == null) {
            return false;
        }
        String l = lang.toLowerCase();
        return l.startsWith("zh") || l.startsWith("cn");
    }
}
