/*
 * Pairs an orderNo with its String status; @Data adds accessors and equality.
 */
package com.crm.rely.backend.core.dto.ucard;

import lombok.Data;

@Data
public class CardApplyProgressDto {
    private String orderNo;
    private String status;
}
