/*
 * Input for a belong change, pairing a cId with an ibNo.
 */
package com.crm.rely.backend.core.entity.ib.belong;

import lombok.Data;

@Data
public class AgentBelongChangeAddEntity {
    private Long cId;
    private String ibNo;
}
