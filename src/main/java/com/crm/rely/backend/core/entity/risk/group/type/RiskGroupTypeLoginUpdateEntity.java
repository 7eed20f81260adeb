/*
 * Adds the id of the record to change to all the add-request fields; equals and hashCode cover the
 * inherited fields too.
 */
package com.crm.rely.backend.core.entity.risk.group.type;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class RiskGroupTypeLoginUpdateEntity extends RiskGroupTypeLoginAddEntity {
    private Long id;
}
