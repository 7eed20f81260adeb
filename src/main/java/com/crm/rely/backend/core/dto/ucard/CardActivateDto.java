/*
 * Pairs a cardNo String with an Integer status.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardActivateDto {
    private String cardNo;
    private Integer status;
}
