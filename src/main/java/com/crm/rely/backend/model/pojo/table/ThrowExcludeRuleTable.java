package com.crm.rely.backend.model.pojo.table;

import java.util.Date;

import lombok.Data;

@Data
public class ThrowExcludeRuleTable {
    private Long id;
    private Integer ruleType;
    private String excludeValue;
    private Integer status;
    private Integer delFlag;
    private String note;
    private Date addTime;
    private Date modifyTime;
}
