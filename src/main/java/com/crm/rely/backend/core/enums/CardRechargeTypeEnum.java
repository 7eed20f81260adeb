package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * How a card was recharged.
 */
@Getter
@AllArgsConstructor
public enum CardRechargeTypeEnum {
    WALLET(1, "钱包充值"),
    MANUAL(2, "人工充值");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(Integer code) {
        for (CardRechargeTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
