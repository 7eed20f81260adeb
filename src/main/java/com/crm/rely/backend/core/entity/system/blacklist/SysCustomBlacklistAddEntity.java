/*
 * Blacklist entry in which only name is required; email, phone and idNumber are not
 * format-checked.
 */
package com.crm.rely.backend.core.entity.system.blacklist;

import lombok.Data;

import javax.validation.constraints.NotBlank;

@Data
public class SysCustomBlacklistAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String email;
    private String phone;
    private String idNumber;
    private String remark;
}
