package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * What a card holder did to a card.
 */
@Getter
@AllArgsConstructor
public enum CardOperateTypeEnum {
    OPEN(1, "开卡"),
    RECHARGE(2, "充值"),
    FREEZE(3, "冻结"),
    UNFREEZE(4, "解冻"),
    RESET_PASSWORD(5, "重置密码"),
    CANCEL(6, "注销");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(Integer code) {
        for (CardOperateTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
