/*
 * Links a cId to an ibId. The cId is required; ibId is not validated.
 */
package com.crm.rely.backend.core.entity.agent.account;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class AgentCustomLinkAddEntity {
    private Long ibId;
    @NotNull(message = "cid_not_null")
    private Long cId;
}
