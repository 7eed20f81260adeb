/*
 * Builds Excel file names, by default stamped with the current time to the second so repeated
 * exports get different names.
 */
package com.crm.rely.backend.util;

import java.util.Date;

public class StringUtil {

    /**
     * name.xlsx, or name_yyyyMMddHHmmss.xlsx when withTime.
     */
    public static String getXlsxFileName(String name) {
        return getXlsxFileName(name, true);
    }

    public static String getXlsxFileName(String name, boolean withTime) {
        return name + (withTime ? "_" + DateUtil.format(new Date(), "yyyyMMddHHmmss") : "") + ".xlsx";
    }
}
