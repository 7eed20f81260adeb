/*
 * Holds a content String and its enContent counterpart with Integer type and subIndex.
 */
package com.crm.rely.backend.core.dto.system.reasons.refusal;

import lombok.Data;


@Data
public class SysReasonsRefusalSearchDto {
    private Long id;
    private String content;
    private String enContent;
    private Integer type;
    private Integer subIndex;
}
