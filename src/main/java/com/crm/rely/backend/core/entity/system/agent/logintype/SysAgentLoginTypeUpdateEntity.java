/*
 * Inherits the four add constraints and adds a required id.
 */
package com.crm.rely.backend.core.entity.system.agent.logintype;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysAgentLoginTypeUpdateEntity extends SysAgentLoginTypeAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
