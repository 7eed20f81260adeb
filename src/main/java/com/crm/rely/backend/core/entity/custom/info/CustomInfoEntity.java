/*
 * Plain unvalidated holder of identifiers, email, two Integer statuses and approveDesc.
 */
package com.crm.rely.backend.core.entity.custom.info;

import lombok.Data;

@Data
public class CustomInfoEntity {
    private Long id;
    private Long cId;
    private String email;
    private Integer status;
    private Integer applyRealStatus;
    private String approveDesc;
}
