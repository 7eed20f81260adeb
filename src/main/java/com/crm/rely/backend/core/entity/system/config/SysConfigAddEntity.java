/*
 * Config add in which code and value must not be blank; name, remark, pwd and the add audit fields
 * are unchecked.
 */
package com.crm.rely.backend.core.entity.system.config;

import javax.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

@Data
public class SysConfigAddEntity {
    @NotBlank(message = "code_not_null")
    private String code;
    private String name;
    @NotBlank(message = "value_not_null")
    private String value;
    private String remark;
    private String pwd;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
