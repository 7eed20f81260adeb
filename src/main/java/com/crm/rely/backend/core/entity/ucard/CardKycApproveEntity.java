/*
 * Carries an id, an Integer kycStatus and a free-text approveDesc, none required.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardKycApproveEntity {
    private Long id;
    private Integer kycStatus;
    private String approveDesc;
}
