/*
 * Manager-side update of a deal password reset, carrying the record id, a dealResetStatus and the
 * modify fields. Only id is validated.
 */
package com.crm.rely.backend.core.entity.account.deal.reset;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AccountDealPasswordResetApproveManagerEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private Integer dealResetStatus;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
