package com.crm.rely.backend.util;

import java.util.Map;

public class TemplateUtil {

    /**
     * The content with each key of map replaced by its value (a null value by the empty text).
     */
    public static String replace(String content, Map<String, String> map) {
        if (content == null || map == null) {
            return content;
        }
        for (Map.Entry<String, String> e : map.entrySet()) {
            content = content.replace(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return content;
    }
}
