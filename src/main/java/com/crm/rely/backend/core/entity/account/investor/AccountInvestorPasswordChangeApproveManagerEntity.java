/*
 * Manager-side update of an investor password change, setting investorStatus plus the modify
 * fields. A null id fails validation.
 */
package com.crm.rely.backend.core.entity.account.investor;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AccountInvestorPasswordChangeApproveManagerEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private Integer investorStatus;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
