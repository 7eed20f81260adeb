/*
 * Row that joins a deal account (dealCId, dealLogin, dealPlatform, dealLoginType) with nickname,
 * pIbNo, agentName and salesNo, a three-part name, email, permissionDisplay, walletAmount and
 * frozenAmount, status and addTime.
 */
package com.crm.rely.backend.core.dto.follow;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class FollowDealSearchDto {
    private Long id;
    private Long dealCId;
    private Long dealLogin;
    private String dealPlatform;
    private Integer dealLoginType;
    private String nickname;
    private String pIbNo;
    private String agentName;
    private String salesNo;
    /**
     * firstName, middle and lastName are stored separately, and this class has no method that
     * joins them.
     */
    private String firstName;
    private String middle;
    private String lastName;
    private String email;
    private Integer permissionDisplay;
    private BigDecimal walletAmount;
    private BigDecimal frozenAmount;
    private Integer status;
    private Date addTime;
}
