/*
 * Sets the operation list of one role: roleId must be present under bean validation, and data
 * holds the operations with their ids, parents and types.
 */
package com.crm.rely.backend.model.entity.user.role;

import javax.validation.constraints.NotNull;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class UserRoleOperateListEntity {
    @NotNull(message = "role_id_not_null")
    private Long roleId;
    private Long departmentId;
    private List<UserRoleOperateEntity> data;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
