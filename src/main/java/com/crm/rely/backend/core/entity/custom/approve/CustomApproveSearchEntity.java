/*
 * Holds one customId with no constraint and, unlike most search types here, has no BasePageEntity
 * parent.
 */
package com.crm.rely.backend.core.entity.custom.approve;

import lombok.Data;

@Data
public class CustomApproveSearchEntity {
    private Long customId;
}
