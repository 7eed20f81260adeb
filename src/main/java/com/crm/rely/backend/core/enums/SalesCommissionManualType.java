/*
 * Four manual commission kinds coded 1 to 4, each with a label, and a lookup from code to
 * constant.
 */
package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum SalesCommissionManualType {
    BASIC_SALARY(1, "底薪"), KPI(2, "绩效"), PERSONAL_VOLUME(3, "个人交易量佣金"), TEAM_VOLUME(4, "团队交易量佣金");

    private final Integer code;
    private final String desc;

    /**
     * Calls equals on the constant's code, so a null argument just fails every comparison; no
     * match returns BASIC_SALARY, e.g. matchCode(0) gives BASIC_SALARY, the same as matchCode(1).
     */
    public static SalesCommissionManualType matchCode(Integer code) {
        for (SalesCommissionManualType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return values()[0];
    }
}
