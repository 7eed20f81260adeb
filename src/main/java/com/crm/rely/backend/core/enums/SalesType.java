package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The kind of salesman a manager account is (user_info.sales_type).
 */
@Getter
@AllArgsConstructor
public enum SalesType {
    COMMON_SALES(1, "普通销售");

    private final Integer code;
    private final String desc;

    /**
     * @return the type of code, COMMON_SALES when none matches
     */
    public static SalesType matchCode(Integer code) {
        for (SalesType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return COMMON_SALES;
    }
}
