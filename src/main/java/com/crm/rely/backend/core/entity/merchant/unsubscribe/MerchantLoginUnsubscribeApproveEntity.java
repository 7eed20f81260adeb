/*
 * Approval decision for a merchant login unsubscription: id, status and approveDesc.
 */
package com.crm.rely.backend.core.entity.merchant.unsubscribe;

import lombok.Data;

@Data
public class MerchantLoginUnsubscribeApproveEntity {
    private Long id;
    private Integer status;
    private String approveDesc;
}
