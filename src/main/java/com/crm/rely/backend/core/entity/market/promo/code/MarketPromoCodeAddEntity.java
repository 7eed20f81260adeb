/*
 * Input for creating a promo code, with no validation constraints. It holds bindEmail and an
 * email, a promoType with a Float proportion, a BigDecimal top limit and a fixed amount, the code
 * itself and its expiry.
 */
package com.crm.rely.backend.core.entity.market.promo.code;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class MarketPromoCodeAddEntity {
    private Integer bindEmail;
    private String email;
    private Integer promoType;
    private Float amountProportion;
    private BigDecimal amountToplimit;
    private BigDecimal amountFixed;
    private String promoCode;
    private Date expireTime;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
