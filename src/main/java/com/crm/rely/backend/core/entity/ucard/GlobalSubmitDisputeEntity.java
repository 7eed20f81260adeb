/*
 * Pairs a merchantOrderNo with free-text reason; neither field is required.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class GlobalSubmitDisputeEntity {
    private String merchantOrderNo;
    private String reason;
}
