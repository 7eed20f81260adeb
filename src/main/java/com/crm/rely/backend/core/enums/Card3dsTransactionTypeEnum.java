package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The kind of a card 3DS message.
 */
@Getter
@AllArgsConstructor
public enum Card3dsTransactionTypeEnum {
    OTP("otp", "验证码"),
    ACTIVATION("activation", "激活码"),
    AUTH("auth", "交易授权");

    private final String code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(String code) {
        for (Card3dsTransactionTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
