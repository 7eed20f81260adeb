/*
 * Pairs a cardNo with its String status; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.wasabi;

import lombok.Data;

@Data
public class WasabiActiveCardDto {
    private String cardNo;
    private String status;
}
