/*
 * Input for changing a role: under bean validation, id must be present and name must not be blank,
 * while code, department, the operation list in data and the modify fields may stay null.
 */
package com.crm.rely.backend.model.entity.user.role;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class UserRoleUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "name_not_null")
    private String name;
    private String code;
    private Long departmentId;
    private List<UserRoleOperateEntity> data;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
