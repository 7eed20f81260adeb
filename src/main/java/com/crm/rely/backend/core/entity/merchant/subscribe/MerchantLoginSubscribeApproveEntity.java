/*
 * Approval decision for a merchant login subscription: id, status and approveDesc.
 */
package com.crm.rely.backend.core.entity.merchant.subscribe;

import lombok.Data;

@Data
public class MerchantLoginSubscribeApproveEntity {
    private Long id;
    private Integer status;
    private String approveDesc;
}
