/*
 * Login types for an agent: agentId, comPoint and hide must be non-null, and loginTypes must be a
 * non-empty list.
 */
package com.crm.rely.backend.core.entity.system.agent.logintype;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

@Data
public class SysAgentLoginTypeAddEntity {
    @NotNull(message = "agent_id_not_null")
    private Long agentId;
    @NotNull(message = "com_point_not_null")
    private Integer comPoint;
    @NotNull(message = "hide_not_null")
    private Integer hide;
    /**
     * NotEmpty checks only the list itself, not its strings, so blank entries still pass.
     */
    @NotEmpty(message = "login_types_not_null")
    private List<String> loginTypes;
}
