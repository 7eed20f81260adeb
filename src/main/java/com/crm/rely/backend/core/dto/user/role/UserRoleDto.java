/*
 * Holds an id, name, code, departmentId, an Integer number and addTime; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.role;

import java.util.Date;

import lombok.Data;

@Data
public class UserRoleDto {
    private Long id;
    private String name;
    private String code;
    private Long departmentId;
    private Integer number;
    private Date addTime;
}
