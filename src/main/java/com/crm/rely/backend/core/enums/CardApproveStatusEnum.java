package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The review state of a card application, order or withdrawal.
 */
@Getter
@AllArgsConstructor
public enum CardApproveStatusEnum {
    APPLY(1, "待审核"),
    PASS(2, "审核通过"),
    REJECT(3, "审核拒绝");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(Integer code) {
        for (CardApproveStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
