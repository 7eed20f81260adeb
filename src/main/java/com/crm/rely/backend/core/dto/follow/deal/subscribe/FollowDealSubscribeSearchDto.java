/*
 * Row that pairs a deal side (login, platform, nickname) with a follow side (login, platform,
 * type, three-part name, email), plus pIbNo, agentName, salesNo, a BigDecimal followProfit, status
 * and startTime.
 */
package com.crm.rely.backend.core.dto.follow.deal.subscribe;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class FollowDealSubscribeSearchDto {
    private Long id;
    private Long dealLogin;
    private String dealPlatform;
    private String dealNickname;
    private Long followLogin;
    private String followPlatform;
    private Integer followType;
    private String followFirstName;
    private String followMiddle;
    private String followLastName;
    private String followEmail;
    private String pIbNo;
    private String agentName;
    private String salesNo;
    private BigDecimal followProfit;
    private Integer status;
    private Date startTime;
}
