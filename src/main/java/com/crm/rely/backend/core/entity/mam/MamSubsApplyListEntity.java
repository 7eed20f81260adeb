/*
 * Paging filter for subscription applications under one mamListId, by status; equality includes
 * inherited paging fields.
 */
package com.crm.rely.backend.core.entity.mam;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MamSubsApplyListEntity extends BasePageEntity {
    private Long mamListId;
    private Integer status;
}
