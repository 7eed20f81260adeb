/*
 * Links a qaId to a roleId by row id; @Data adds accessors.
 */
package com.crm.rely.backend.core.dto.user.role.qa;

import lombok.Data;


@Data
public class UserRoleQaDto {
    private Long id;
    private Long qaId;
    private Long roleId;
}
