package com.crm.rely.backend.core.enums;

/**
 * Whether a card is frozen (freezeStatus 1) and by whom (freezeType 1 the holder, 2 the platform).
 */
public enum CardFreezeStatusEnum {
    ;

    public static String matchCode(Integer freezeStatus, Integer freezeType) {
        if (freezeStatus == null || freezeStatus != 1) {
            return "正常";
        }
        return freezeType != null && freezeType == 2 ? "平台冻结" : "用户冻结";
    }
}
