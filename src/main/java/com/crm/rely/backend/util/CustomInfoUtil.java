/*
 * Builds a custom's display name from first, last and middle names, choosing the order by the
 * country code through CountryUtil.isCN; both getName overloads feed getNameByCountry.
 */
package com.crm.rely.backend.util;

import com.crm.rely.backend.core.pojo.table.CustomInfoTable;
import com.crm.rely.backend.core.pojo.view.CustomInfoGetEmailView;

import com.google.common.base.Strings;

/**
 * A custom's display name: family name first for Chinese customs, given names first otherwise.
 */
public class CustomInfoUtil {
    public static String getName(CustomInfoTable info) {
        return getNameByCountry(info.getFirstName(), info.getLastName(), info.getMiddle(), info.getCountry());
    }

    public static String getName(CustomInfoGetEmailView view) {
        return getNameByCountry(view.getFirstName(), view.getLastName(), view.getMiddle(), view.getCountry());
    }

    public static String getNameByCountry(String firstName, String lastName, String middle, String country) {
        String first = Strings.nullToEmpty(firstName), last = Strings.nullToEmpty(lastName);
        // Chinese order joins family and given names without a space, e.g. first "A" and last "B"
        // give "BA".
        if (CountryUtil.isCN(country)) {
            return last + first;
        }
        // Otherwise "A B", or "A M B" with a middle name; trim drops the stray space when one of
        // the two names is empty.
        return Strings.isNullOrEmpty(middle) ? (first + " " + last).trim() : first + " " + middle + " " + last;
    }
}
