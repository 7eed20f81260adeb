package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The identity document of a card holder.
 */
@Getter
@AllArgsConstructor
public enum CardIdTypeEnum {
    ID_CARD(1, "身份证"),
    PASSPORT(2, "护照"),
    DRIVING_LICENSE(3, "驾照");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchCode(Integer code) {
        for (CardIdTypeEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
