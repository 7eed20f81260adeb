package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Whether a transfer order was charged or refunded.
 */
@Getter
@AllArgsConstructor
public enum GlobalOrderDeductionStatusEnum {
    DEDUCTED(1, "已扣款"),
    REFUNDED(2, "已退款"),
    FAILED(3, "扣款失败");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchStatus(Integer code) {
        for (GlobalOrderDeductionStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
