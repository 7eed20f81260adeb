/*
 * Pairs a cardNo with an Integer freezeStatus; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardFreezeDto {
    private String cardNo;
    private Integer freezeStatus;
}
