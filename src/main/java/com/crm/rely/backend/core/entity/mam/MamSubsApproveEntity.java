/*
 * Approval input for a MAM subscription, with all fields inherited from BaseApproveEntity.
 */
package com.crm.rely.backend.core.entity.mam;

import com.crm.rely.backend.core.entity.base.BaseApproveEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class MamSubsApproveEntity extends BaseApproveEntity {
}
