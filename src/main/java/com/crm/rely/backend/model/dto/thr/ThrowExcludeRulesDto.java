/*
 * Transfer form of a throw exclude rule: rule type, excluded value, status, delete flag, note, and
 * add and modify times.
 */
package com.crm.rely.backend.model.dto.thr;

import java.util.Date;

import lombok.Data;

@Data
public class ThrowExcludeRulesDto {
    private Long id;
    private Integer ruleType;
    private String excludeValue;
    private Integer status;
    private Integer delFlag;
    private String note;
    private Date addTime;
    private Date modifyTime;

    /**
     * Returns a new empty instance on each call, with every field null.
     */
    public static ThrowExcludeRulesDto getInstance() {
        return new ThrowExcludeRulesDto();
    }
}
