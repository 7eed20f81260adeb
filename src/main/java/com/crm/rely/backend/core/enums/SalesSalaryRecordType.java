/*
 * Three salary record kinds coded 1 to 3, each with a label, and a lookup by code.
 */
package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum SalesSalaryRecordType {
    SALARY(1, "工资"), MANUAL(2, "手动调整"), WITHDRAWAL(3, "提现");

    private final Integer code;
    private final String desc;

    /**
     * Unmatched codes, null included, map to SALARY, the first constant; matchCode(3) gives
     * WITHDRAWAL and matchCode(4) gives SALARY.
     */
    public static SalesSalaryRecordType matchCode(Integer code) {
        for (SalesSalaryRecordType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return values()[0];
    }
}
