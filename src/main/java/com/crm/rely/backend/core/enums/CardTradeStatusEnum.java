package com.crm.rely.backend.core.enums;

/**
 * The state of the payment of a card application: the trade type named, then its state.
 */
public enum CardTradeStatusEnum {
    ;

    public static String matchCode(String tradeStatus, String tradeType) {
        String status = CardStatusTypeEnum.matchCode(tradeStatus);
        return tradeType == null || tradeType.isEmpty() ? status : tradeType + " " + status;
    }
}
