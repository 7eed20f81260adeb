/*
 * Request to add a Qa entry with a non-blank title and content, an optional subIndex and a list of
 * role entries.
 */
package com.crm.rely.backend.core.entity.system.qa;

import com.crm.rely.backend.core.entity.user.role.qa.UserRoleQaSaveEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

@Data
public class SysQaAddEntity {
    @NotBlank(message = "title_not_null")
    private String title;
    @NotBlank(message = "content_not_null")
    private String content;
    private Integer subIndex;
    @Valid
    private List<UserRoleQaSaveEntity> roleIds = new ArrayList<>();
}
