/*
 * Request to approve a leverage change. Only id is validated; the status, description and modify
 * fields may be null.
 */
package com.crm.rely.backend.core.entity.account.leverage;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AccountLeverageChangeApproveEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private Integer status;
    private String approveDesc;
    private Integer leverageStatus;
    private Integer operationType;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
