/*
 * Request to update a node, where only id is required. It does not extend the add request, so it
 * holds modify audit fields instead of add ones, and every node field may be null.
 */
package com.crm.rely.backend.core.entity.system.node;

import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

@Data
public class SysNodeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long pid;
    private String name;
    private String code;
    private String icon;
    private String link;
    private Boolean show;
    private Integer subIndex;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
