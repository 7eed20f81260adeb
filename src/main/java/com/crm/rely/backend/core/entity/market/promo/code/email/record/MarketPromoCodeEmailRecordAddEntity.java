/*
 * One send record for a promo code email, linked by marketEmailId. It holds a recipient user, the
 * add ip and time, and the same subject, content, config, seniorSetting, expire and promo amount
 * fields as the campaign input.
 */
package com.crm.rely.backend.core.entity.market.promo.code.email.record;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class MarketPromoCodeEmailRecordAddEntity {
    private Long marketEmailId;
    private String name;
    private String user;
    private String subject;
    private String content;
    private Long emailConfigId;
    private Integer seniorSetting;
    private Integer expire;
    private Integer promoType;
    private Float amountProportion;
    private BigDecimal amountToplimit;
    private BigDecimal amountFixed;
    private String addIp;
    private Date addTime;
}
