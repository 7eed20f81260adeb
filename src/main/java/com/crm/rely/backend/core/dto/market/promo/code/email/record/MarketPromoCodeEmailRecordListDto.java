/*
 * Lombok @Data row for one sent promo-code email: its parent marketEmailId, the recipient, subject
 * and content, the promo code and its expiry, the sending config and account, status, error code
 * and message, and the send date, type and recordId. It has every field of
 * MarketEmailRecordListDto plus promoCode and expireTime.
 */
package com.crm.rely.backend.core.dto.market.promo.code.email.record;

import java.util.Date;

import lombok.Data;

@Data
public class MarketPromoCodeEmailRecordListDto {
    private Long id;
    private Long marketEmailId;
    private String name;
    private String user;
    private String subject;
    private String content;
    /**
     * The code and its expiry travel with the record, so each row holds its own copy of both
     * values.
     */
    private String promoCode;
    private Date expireTime;
    private Long emailConfigId;
    private String fromAccount;
    private Integer status;
    private String errorCode;
    private String errorMsg;
    private Date sendDate;
    private Integer sendType;
    private Long recordId;
    private Date addTime;
}
