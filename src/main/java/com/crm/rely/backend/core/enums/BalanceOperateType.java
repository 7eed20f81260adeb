/*
 * Two balance operations, ADD coded 1 and CUT coded 2, each with a Chinese label and a lookup by
 * code.
 */
package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public enum BalanceOperateType {
    ADD(1, "增加"), CUT(2, "扣除");

    private final Integer code;
    private final String desc;

    /**
     * Returns the constant whose code equals the argument; any other code, null included, falls
     * back to ADD, e.g. matchCode(7) gives ADD.
     */
    public static BalanceOperateType matchCode(Integer code) {
        for (BalanceOperateType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return values()[0];
    }
}
