/*
 * Pairs a merchantOrderNo with its String status; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class GlobalPaymentDto {
    private String merchantOrderNo;
    private String status;
}
