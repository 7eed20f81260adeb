/*
 * Request to add a login type. Name and loginType must be non-blank, comPoint and hide non-null,
 * and remark is optional.
 */
package com.crm.rely.backend.core.entity.system.logintype;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SysLoginTypeAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    @NotBlank(message = "login_type_not_null")
    private String loginType;
    @NotNull(message = "com_point_not_null")
    private Integer comPoint;
    /**
     * This is an Integer with no range check, so any whole number passes validation.
     */
    @NotNull(message = "hide_not_null")
    private Integer hide;
    private String remark;
}
