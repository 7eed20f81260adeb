/*
 * Holds an integer type with the platform and login number for one add request.
 */
package com.crm.rely.backend.core.entity.risk.group.type;

import lombok.Data;

@Data
public class RiskGroupTypeLoginAddEntity {
    private Integer type;
    private String platform;
    private Long login;
}
