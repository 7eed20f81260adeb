/*
 * Requires a roleId; id, userId, ip and time are optional, so a null id passes validation.
 */
package com.crm.rely.backend.core.entity.user.role.qa;

import lombok.Data;

import java.util.Date;
import javax.validation.constraints.NotNull;

@Data
public class UserRoleQaSaveEntity {
    private Long id;
    @NotNull(message = "role_id_not_null")
    private Long roleId;
    private Long userId;
    private String ip;
    private Date time;
}
