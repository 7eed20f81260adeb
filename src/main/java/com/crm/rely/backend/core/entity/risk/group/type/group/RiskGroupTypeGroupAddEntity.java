/*
 * Holds an integer type with the platform and group code for one add request.
 */
package com.crm.rely.backend.core.entity.risk.group.type.group;

import lombok.Data;

@Data
public class RiskGroupTypeGroupAddEntity {
    private Integer type;
    private String platform;
    private String groupCode;
}
