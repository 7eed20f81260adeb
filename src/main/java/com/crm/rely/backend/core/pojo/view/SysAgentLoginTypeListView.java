/*
 * Per-agent settings: comPoint, a hide flag and the login types, all kept in one String.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;


@Data
public class SysAgentLoginTypeListView {
    private Long id;
    private Long agentId;
    private Integer comPoint;
    private Integer hide;
    private String loginTypes;
}
