package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The kind of a card wallet movement.
 */
@Getter
@AllArgsConstructor
public enum CardWalletRecordTypeEnum {
    DEPOSIT(1, "充值"),
    CARD_FEE(2, "开卡费"),
    CARD_RECHARGE(3, "卡充值"),
    WITHDRAW(4, "提现"),
    TRANSFER(5, "速汇"),
    MANUAL(6, "人工调整");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(Integer code) {
        for (CardWalletRecordTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
