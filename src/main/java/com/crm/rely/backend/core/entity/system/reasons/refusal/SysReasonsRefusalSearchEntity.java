/*
 * Unpaged refusal reason filter by content and type.
 */
package com.crm.rely.backend.core.entity.system.reasons.refusal;

import lombok.Data;


@Data
public class SysReasonsRefusalSearchEntity {
    private String content;
    private Integer type;
}
