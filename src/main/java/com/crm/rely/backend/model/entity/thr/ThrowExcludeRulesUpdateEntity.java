/*
 * Update input for an exclude rule located by id, including delFlag and the modify time.
 */
package com.crm.rely.backend.model.entity.thr;

import java.util.Date;

import lombok.Data;

@Data
public class ThrowExcludeRulesUpdateEntity {
    private Long id;
    private Integer ruleType;
    private String excludeValue;
    private Integer status;
    private Integer delFlag;
    private String note;
    private Date modifyTime;
}
