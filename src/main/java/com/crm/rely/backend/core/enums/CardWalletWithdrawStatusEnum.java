package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The chain state of a wallet withdrawal.
 */
@Getter
@AllArgsConstructor
public enum CardWalletWithdrawStatusEnum {
    PROCESSING(1, "处理中"),
    SUCCESS(2, "成功"),
    FAIL(3, "失败");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(Integer code) {
        for (CardWalletWithdrawStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
