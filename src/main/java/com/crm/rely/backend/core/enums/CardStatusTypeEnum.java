package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The state of a card, or of an order on it, at the card issuer.
 */
@Getter
@AllArgsConstructor
public enum CardStatusTypeEnum {
    PENDING("pending", "待处理"),
    PROCESSING("processing", "处理中"),
    SUCCESS("success", "成功"),
    FAIL("fail", "失败");

    private final String code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(String code) {
        for (CardStatusTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
