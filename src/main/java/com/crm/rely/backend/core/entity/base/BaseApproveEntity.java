/*
 * Shared approval request shape with status, approveDesc, approve user and time, and the modify
 * fields. Only id is validated, failing with id_not_null.
 */
package com.crm.rely.backend.core.entity.base;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class BaseApproveEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private Integer status;
    private String approveDesc;
    private Long approveUser;
    private Date approveTime;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
