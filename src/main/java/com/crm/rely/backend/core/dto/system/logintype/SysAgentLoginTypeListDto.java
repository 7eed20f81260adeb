/*
 * Holds an agentId's Integer comPoint and hide values and its list of loginType Strings.
 */
package com.crm.rely.backend.core.dto.system.logintype;

import lombok.Data;

import java.util.List;

@Data
public class SysAgentLoginTypeListDto {
    private Long id;
    private Long agentId;
    private Integer comPoint;
    private Integer hide;
    private List<String> loginTypes;
}
