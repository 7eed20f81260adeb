/*
 * Paged filter of cId, email, status and verifyType, all optional. Equals ignores BasePageEntity's
 * fields.
 */
package com.crm.rely.backend.core.entity.custom.kyc;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CustomKycApproveSearchEntity extends BasePageEntity {
    private Long cId;
    private String email;
    private Integer status;
    private Integer verifyType;
}
