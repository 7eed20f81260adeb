/*
 * Same fields as CustomLoginSpecialCalcAddEntity plus an id. Even the id carries no constraint
 * here.
 */
package com.crm.rely.backend.core.entity.custom.login.special;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class CustomLoginSpecialCalcUpdateEntity {
    private Long id;
    private Long login;
    private String platform;
    private BigDecimal rate;
    private String remark;
}
