/*
 * Lombok @Data row for one promo code: an Integer bindEmail flag with its email, an Integer
 * promoType, a Float amountProportion, BigDecimal amountToplimit and amountFixed, an expiry time,
 * a status and the time it was added.
 */
package com.crm.rely.backend.core.dto.market.promo.code;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class MarketPromoCodeListDto {
    private Long id;
    private String promoCode;
    private Integer bindEmail;
    private String email;
    private Integer promoType;
    /**
     * The proportion is a Float, while the two money limits are BigDecimal, so mixing them needs a
     * conversion.
     */
    private Float amountProportion;
    private BigDecimal amountToplimit;
    private BigDecimal amountFixed;
    private Date expireTime;
    private Integer status;
    private Date addTime;
}
