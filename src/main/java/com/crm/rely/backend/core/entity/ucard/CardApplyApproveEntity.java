/*
 * Approval decision for one card application by id, with approveStatus and approveDesc, all
 * unvalidated.
 */
package com.crm.rely.backend.core.entity.ucard;

import lombok.Data;

@Data
public class CardApplyApproveEntity {
    private Long id;
    private Integer approveStatus;
    private String approveDesc;
}
