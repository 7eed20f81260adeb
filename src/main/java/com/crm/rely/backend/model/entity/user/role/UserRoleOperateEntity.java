/*
 * One operation in a role's list: its id, its parent id and its type.
 */
package com.crm.rely.backend.model.entity.user.role;

import lombok.Data;

@Data
public class UserRoleOperateEntity {
    private Long id;
    private Long pid;
    private Integer type;
}
