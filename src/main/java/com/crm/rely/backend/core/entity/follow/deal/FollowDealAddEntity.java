/*
 * Requires dealLogin, reported as deal_login_not_null. DealPlatform, nickname, the Integer
 * permissionDisplay, addTime and addUser are unconstrained.
 */
package com.crm.rely.backend.core.entity.follow.deal;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FollowDealAddEntity {
    @NotNull(message = "deal_login_not_null")
    private Long dealLogin;
    private String dealPlatform;
    private String nickname;
    private Integer permissionDisplay;
    private Date addTime;
    private Long addUser;
}
