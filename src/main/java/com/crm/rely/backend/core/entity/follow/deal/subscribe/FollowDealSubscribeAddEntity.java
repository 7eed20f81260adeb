/*
 * Holds the input for adding a deal-to-follow subscription. Under bean validation only dealLogin
 * and followLogin must be non-null; the platforms and the add time and user may stay null.
 */
package com.crm.rely.backend.core.entity.follow.deal.subscribe;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FollowDealSubscribeAddEntity {
    @NotNull(message = "deal_login_not_null")
    private Long dealLogin;
    private String dealPlatform;
    @NotNull(message = "follow_login_not_null")
    private Long followLogin;
    private String followPlatform;
    private Date addTime;
    private Long addUser;
}
