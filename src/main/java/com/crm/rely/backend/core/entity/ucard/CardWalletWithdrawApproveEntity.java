/*
 * Carries an id, an Integer status and approveDesc text, none of them required.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardWalletWithdrawApproveEntity {
    private Long id;
    private Integer status;
    private String approveDesc;
}
