/*
 * Paged partner agent filter by type, name, email and status, extended without change by the
 * subset and us searches.
 */
package com.crm.rely.backend.core.entity.cooperative.partner.agent;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

@Data
public class CooperativePartnerAgentSearchEntity extends BasePageEntity {
    private Integer type;
    private String name;
    private String email;
    private Integer status;
}
