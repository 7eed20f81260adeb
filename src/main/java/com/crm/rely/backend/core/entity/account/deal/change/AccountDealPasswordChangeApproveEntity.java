/*
 * Carries one approval decision: id, status, approveDesc, dealChangeStatus and operationType, plus
 * the modifying ip, time and user. @Data adds accessors.
 */
package com.crm.rely.backend.core.entity.account.deal.change;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AccountDealPasswordChangeApproveEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private Integer status;
    private String approveDesc;
    private Integer dealChangeStatus;
    private Integer operationType;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
