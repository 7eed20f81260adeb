/*
 * Bank input in which only name is required; valid and subIndex are integers with no range check.
 */
package com.crm.rely.backend.core.entity.system.bank;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysBankAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String code;
    private String icon;
    private Integer valid;
    private Integer subIndex;
    private String remark;
}
