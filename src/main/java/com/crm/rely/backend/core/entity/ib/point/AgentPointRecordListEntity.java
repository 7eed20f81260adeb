/*
 * Paging filter for agent point records by one ibNo; equality includes the inherited paging fields
 * too.
 */
package com.crm.rely.backend.core.entity.ib.point;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentPointRecordListEntity extends BasePageEntity {
    private String ibNo;
}
