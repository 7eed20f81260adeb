/*
 * Request to approve an investor password change. Only id is validated, failing with id_not_null
 * when it is null.
 */
package com.crm.rely.backend.core.entity.account.investor;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AccountInvestorPasswordChangeApproveEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private Integer status;
    private String approveDesc;
    private Integer investorStatus;
    private Integer operationType;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
