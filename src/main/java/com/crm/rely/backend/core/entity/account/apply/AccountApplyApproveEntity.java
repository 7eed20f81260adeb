/*
 * Carries one approval decision: an id, a status and approveDesc, plus the modifying ip, time and
 * user. @Data adds accessors.
 */
package com.crm.rely.backend.core.entity.account.apply;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AccountApplyApproveEntity {
    @NotNull(message="id_not_null")
    private Long id;
    private Integer status;
    private String approveDesc;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
