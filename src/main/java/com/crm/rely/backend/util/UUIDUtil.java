/*
 * Returns a random UUID as 32 hex characters, its dashes removed.
 */
package com.crm.rely.backend.util;

import java.util.UUID;

public class UUIDUtil {
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
