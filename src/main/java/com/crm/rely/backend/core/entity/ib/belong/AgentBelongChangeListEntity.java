/*
 * Paging filter for belong-change records by cId and ibNo; inherited paging fields take part in
 * equality.
 */
package com.crm.rely.backend.core.entity.ib.belong;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgentBelongChangeListEntity extends BasePageEntity {
    private Long cId;
    private String ibNo;
}
