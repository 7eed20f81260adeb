package com.crm.rely.backend.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class MapUtil {

    /**
     * @return the map with its values as text; null values are left out
     */
    public static Map<String, String> convertToStringMap(Map<String, Object> map) {
        Map<String, String> result = new LinkedHashMap<>();
        map.forEach((k, v) -> {
            if (v != null) {
                result.put(k, v.toString());
            }
        });
        return result;
    }

    /**
     * @return "k1=v1&k2=v2" with the keys in ascending order, the text that is signed
     */
    public static String getStringSortByKey(Map<String, String> map) {
        return new TreeMap<>(map).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&"));
    }
}
