/*
 * Update input for a promo code in which only id is validated, as non-null. It carries the same
 * amount and expiry fields as the add input but omits promoCode.
 */
package com.crm.rely.backend.core.entity.market.promo.code;

import java.math.BigDecimal;
import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class MarketPromoCodeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Integer bindEmail;
    private String email;
    private Integer promoType;
    private Float amountProportion;
    private BigDecimal amountToplimit;
    private BigDecimal amountFixed;
    private Date expireTime;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
