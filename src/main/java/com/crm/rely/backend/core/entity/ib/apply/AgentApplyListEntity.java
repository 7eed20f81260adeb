/*
 * Paging filter for agent applications by customId and status; generated equals ignores inherited
 * paging fields.
 */
package com.crm.rely.backend.core.entity.ib.apply;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class AgentApplyListEntity extends BasePageEntity {
    private Long customId;
    private Integer status;
}
