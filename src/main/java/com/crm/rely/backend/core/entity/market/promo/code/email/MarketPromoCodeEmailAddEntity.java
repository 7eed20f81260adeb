/*
 * Input for a promo code email campaign, where only name is checked as non-blank. Besides the mail
 * fields it holds seniorSetting and expire integers and the promo settings: promoType, Float
 * proportion, BigDecimal top limit and fixed amount.
 */
package com.crm.rely.backend.core.entity.market.promo.code.email;

import java.math.BigDecimal;
import java.util.Date;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class MarketPromoCodeEmailAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String subject;
    private String content;
    private Long emailConfigId;
    private Long uploadEmailId;
    private Integer seniorSetting;
    private Integer expire;
    private Integer promoType;
    private Float amountProportion;
    private BigDecimal amountToplimit;
    private BigDecimal amountFixed;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
