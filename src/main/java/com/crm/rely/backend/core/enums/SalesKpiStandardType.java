/*
 * Whether a KPI standard is PERSONAL (code 1) or TEAM (code 2), with a lookup by code.
 */
package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum SalesKpiStandardType {
    PERSONAL(1, "个人"), TEAM(2, "团队");

    private final Integer code;
    private final String desc;

    /**
     * Falls back to PERSONAL for any code but 2, null included; matchCode(2) gives TEAM.
     */
    public static SalesKpiStandardType matchCode(Integer code) {
        for (SalesKpiStandardType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return values()[0];
    }
}
