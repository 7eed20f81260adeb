/*
 * Pages contact records through BasePageEntity, filtering by name, email, phone, country, status
 * and allocationAgentId. Equality includes the inherited fields.
 */
package com.crm.rely.backend.core.entity.web.activity.oc;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class WebActivityOcSearchEntity extends BasePageEntity {
    private String name;
    private String email;
    private String phone;
    private String country;
    private Integer status;
    private Long allocationAgentId;
}
