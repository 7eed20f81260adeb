/*
 * NotEmpty rejects a null or empty id list with ids_not_null.
 */
package com.crm.rely.backend.core.entity.system.agent.logintype;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class SysAgentLoginTypeDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
