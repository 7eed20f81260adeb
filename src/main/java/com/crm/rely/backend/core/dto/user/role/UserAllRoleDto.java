/*
 * Holds an id, name, code and departmentId; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.role;

import lombok.Data;

@Data
public class UserAllRoleDto {
    private Long id;
    private String name;
    private String code;
    private Long departmentId;
}
