package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The state of a card transaction.
 */
@Getter
@AllArgsConstructor
public enum CardTransacStatusEnum {
    PENDING("pending", "处理中"),
    SUCCESS("success", "成功"),
    FAIL("fail", "失败"),
    REFUND("refund", "已退款");

    private final String code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(String code) {
        for (CardTransacStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
