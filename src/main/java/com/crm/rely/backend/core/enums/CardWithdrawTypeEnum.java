package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Where money taken off a card goes.
 */
@Getter
@AllArgsConstructor
public enum CardWithdrawTypeEnum {
    WITHDRAW(1, "提现"),
    CANCEL_REFUND(2, "注销退款");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(Integer code) {
        for (CardWithdrawTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
