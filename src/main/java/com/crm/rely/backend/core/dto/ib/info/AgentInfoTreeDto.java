/*
 * Flat node with id, pid, ibNo, name and a stamp string, and it holds no child list.
 */
package com.crm.rely.backend.core.dto.ib.info;

import lombok.Data;

@Data
public class AgentInfoTreeDto {
    private Long id;
    private Long pid;
    private String ibNo;
    private String name;
    private String stamp;
}
