/*
 * Action update in which only id is required; nodeId is unvalidated here, unlike on add.
 */
package com.crm.rely.backend.core.entity.system.action;

import javax.validation.constraints.NotNull;

import java.util.Date;

import lombok.Data;

@Data
public class SysActionUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long nodeId;
    private String name;
    private String code;
    private String action;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
