/*
 * Action under a node, where only nodeId is required; name, code and action are free, alongside
 * the add audit fields, including addIp.
 */
package com.crm.rely.backend.core.entity.system.action;

import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

@Data
public class SysActionAddEntity {
    @NotNull(message = "node_id_not_null")
    private Long nodeId;
    private String name;
    private String code;
    private String action;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
