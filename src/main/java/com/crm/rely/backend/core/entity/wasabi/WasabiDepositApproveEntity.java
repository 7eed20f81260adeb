/*
 * Carries an id, an Integer approveStatus and approveDesc text, none of them required.
 */
package com.crm.rely.backend.core.entity.wasabi;

import lombok.Data;

@Data
public class WasabiDepositApproveEntity {
    private Long id;
    private Integer approveStatus;
    private String approveDesc;
}
