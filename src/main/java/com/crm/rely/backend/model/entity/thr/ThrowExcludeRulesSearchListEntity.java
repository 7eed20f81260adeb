/*
 * Search filters for exclude rules: rule type, excluded value and status.
 */
package com.crm.rely.backend.model.entity.thr;

import lombok.Data;

@Data
public class ThrowExcludeRulesSearchListEntity {
    private Integer ruleType;
    private String excludeValue;
    private Integer status;
}
