/*
 * A trading-password change for one login on a platform: the custom, a stamp, status and
 * dealChangeStatus, operationType, the approval remark, and add and modify details.
 */
package com.crm.rely.backend.core.dto.account.deal.change;

import java.util.Date;

import lombok.Data;

@Data
public class AccountDealPasswordChangeDto {
    private Long id;
    private Long customId;
    private Long login;
    private String platform;
    private String stamp;
    private Integer status;
    private Integer dealChangeStatus;
    private Integer operationType;
    private String approveDesc;
    private Date addTime;
    private Date modifyTime;
    private Long modifyUser;
}
