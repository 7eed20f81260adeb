package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The kind of a card transaction.
 */
@Getter
@AllArgsConstructor
public enum CardTransacTypeEnum {
    CONSUME("consume", "消费"),
    REFUND("refund", "退款"),
    DEPOSIT("deposit", "充值"),
    WITHDRAW("withdraw", "提现"),
    FEE("fee", "手续费");

    private final String code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(String code) {
        for (CardTransacTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
