/*
 * Identifies a single agent's points by its ibNo alone.
 */
package com.crm.rely.backend.core.entity.ib.point;

import lombok.Data;

@Data
public class AgentPointSingleEntity {
    private String ibNo;
}
