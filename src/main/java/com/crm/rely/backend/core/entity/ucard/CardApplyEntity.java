/*
 * Card application holding cId, cardTypeId and a BigDecimal amount, none of them validated.
 */
package com.crm.rely.backend.core.entity.ucard;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class CardApplyEntity {
    private Long cId;
    private Long cardTypeId;
    private BigDecimal amount;
}
