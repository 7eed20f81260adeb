/*
 * Requires a non-blank referralName; referralUserId, email and addTime are optional and may be
 * null.
 */
package com.crm.rely.backend.core.entity.user.info;

import javax.validation.constraints.NotBlank;

import java.util.Date;

import lombok.Data;

@Data
public class UserReferralAddEntity {
    private Long referralUserId;
    @NotBlank(message = "name_not_null")
    private String referralName;
    private String email;
    private Date addTime;
}
