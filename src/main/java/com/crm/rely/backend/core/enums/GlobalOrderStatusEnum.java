package com.crm.rely.backend.core.enums;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The state of a transfer order.
 */
@Getter
@AllArgsConstructor
public enum GlobalOrderStatusEnum {
    PENDING(1, "待处理"),
    PROCESSING(2, "处理中"),
    SUCCESS(3, "成功"),
    FAIL(4, "失败"),
    CANCELLED(5, "已取消");

    private final Integer code;
    private final String desc;

    /**
     * @return the label of code, "" when none matches
     */
    public static String matchStatus(Integer code) {
        for (GlobalOrderStatusEnum e : values()) {
            if (e.code.equals(code)) {
                return e.desc;
            }
        }
        return "";
    }
}
