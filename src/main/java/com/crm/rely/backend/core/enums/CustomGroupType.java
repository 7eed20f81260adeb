/*
 * Three group kinds coded 1 to 3 with display labels, plus a lookup by code.
 */
package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum CustomGroupType {
    STANDARD(1, "标准"), PROFESSIONAL(2, "专业"), ECN(3, "ECN");

    private final Integer code;
    private final String desc;

    /**
     * Scans the constants in order; an unknown or null code returns the first one, STANDARD, so
     * matchCode(9) yields STANDARD rather than null.
     */
    public static CustomGroupType matchCode(Integer code) {
        for (CustomGroupType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return values()[0];
    }
}
