/*
 * Input for creating a role: name must not be blank under bean validation, and data lists the
 * role's operations, each with an id, a parent id and a type.
 */
package com.crm.rely.backend.model.entity.user.role;

import javax.validation.constraints.NotBlank;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class UserRoleAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private String code;
    private Long departmentId;
    private List<UserRoleOperateEntity> data;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
