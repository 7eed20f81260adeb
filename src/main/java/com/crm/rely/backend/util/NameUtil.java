package com.crm.rely.backend.util;

/**
 * A person's display name from its parts: family name first for Chinese customers, given name first otherwise.
 */
public class NameUtil {
    public static String getName(String country, String firstName, String middle, String lastName) {
        String first = firstName == null ? "" : firstName;
        String mid = middle == null ? "" : middle;
        String last = lastName == null ? "" : lastName;
        if (CountryUtil.isCN(country)) {
            return last + mid + first;
        }
        return (first + " " + mid + " " + last).replaceAll("\\s+", " ").trim();
    }
}
