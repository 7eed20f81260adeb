/*
 * Request to add a node. No field carries a constraint, so even an empty object passes validation.
 */
package com.crm.rely.backend.core.entity.system.node;

import java.util.Date;

import lombok.Data;

@Data
public class SysNodeAddEntity {
    private Long pid;
    private String name;
    private String code;
    private String icon;
    private String link;
    /**
     * Being a Boolean wrapper, this can be null as well as true or false.
     */
    private Boolean show;
    private Integer subIndex;
    private String addIp;
    private Date addTime;
    private Long addUser;
}
