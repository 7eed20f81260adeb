/*
 * An investor-password change for one login on a platform: the custom, a stamp, status and
 * investorStatus, operationType, the approval remark, and add and modify details.
 */
package com.crm.rely.backend.core.dto.account.investor;

import java.util.Date;

import lombok.Data;

@Data
public class AccountInvestorPasswordChangeDto {
    private Long id;
    private Long customId;
    private Long login;
    private String platform;
    private String stamp;
    private Integer status;
    private Integer investorStatus;
    private Integer operationType;
    private String approveDesc;
    private Date addTime;
    private Date modifyTime;
    private Long modifyUser;
}
