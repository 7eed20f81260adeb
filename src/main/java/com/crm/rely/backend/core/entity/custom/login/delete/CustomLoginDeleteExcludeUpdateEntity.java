/*
 * Only id is constrained. Login, platform, cId and remark may be null without failing validation.
 */
package com.crm.rely.backend.core.entity.custom.login.delete;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomLoginDeleteExcludeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long login;
    private String platform;
    private Long cId;
    private String remark;
}
