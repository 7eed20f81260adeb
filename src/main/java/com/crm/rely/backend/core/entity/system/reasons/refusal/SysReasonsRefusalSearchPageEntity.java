/*
 * Paged refusal reason filter by content and type, plus the inherited paging fields.
 */
package com.crm.rely.backend.core.entity.system.reasons.refusal;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysReasonsRefusalSearchPageEntity extends BasePageEntity {
    private String content;
    private Integer type;
}
