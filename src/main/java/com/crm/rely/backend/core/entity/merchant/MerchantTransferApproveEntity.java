/*
 * Approval decision for a merchant transfer: id, status and approveDesc.
 */
package com.crm.rely.backend.core.entity.merchant;

import lombok.Data;

@Data
public class MerchantTransferApproveEntity {
    private Long id;
    private Integer status;
    private String approveDesc;
}
