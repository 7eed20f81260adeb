/*
 * Holds a title and content entry with subIndex; roleIds holds whole UserRoleQaDto objects, not
 * Long ids.
 */
package com.crm.rely.backend.core.dto.system.qa;

import com.crm.rely.backend.core.dto.user.role.qa.UserRoleQaDto;
import lombok.Data;

import java.util.List;

@Data
public class SysQaDto {
    private Long id;
    private String title;
    private String content;
    private Integer subIndex;
    private List<UserRoleQaDto> roleIds;
}
