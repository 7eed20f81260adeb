/*
 * Holds a cardNumber string with an Integer status and id; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardNumberDto {
    private Long id;
    private String cardNumber;
    private Integer status;
}
