/*
 * Carries an id with a new dealChangeStatus and the modifying ip, time and user; @Data adds
 * accessors.
 */
package com.crm.rely.backend.core.entity.account.deal.change;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AccountDealPasswordChangeApproveManagerEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private Integer dealChangeStatus;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
