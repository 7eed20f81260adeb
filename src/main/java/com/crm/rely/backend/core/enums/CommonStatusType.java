package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The status of an application: 1 applied, 2 passed, 3 rejected.
 */
@Getter
@AllArgsConstructor
public enum CommonStatusType {
    APPLY(1, "待审核"),
    PASS(2, "审核通过"),
    REJECT(3, "审核拒绝");

    private final Integer code;
    private final String desc;

    /**
     * @return the status of code, APPLY when none matches
     */
    public static CommonStatusType matchCode(Integer code) {
        for (CommonStatusType type : values()) {
            if (type.code.equals(code)) {
                return type;
            }
        }
        return APPLY;
    }
}
