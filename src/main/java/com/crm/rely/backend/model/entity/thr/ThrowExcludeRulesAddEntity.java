/*
 * Input for adding an exclude rule: rule type, excluded value, status, note and add time.
 */
package com.crm.rely.backend.model.entity.thr;

import java.util.Date;

import lombok.Data;

@Data
public class ThrowExcludeRulesAddEntity {
    private Integer ruleType;
    private String excludeValue;
    private Integer status;
    private String note;
    private Date addTime;
}
