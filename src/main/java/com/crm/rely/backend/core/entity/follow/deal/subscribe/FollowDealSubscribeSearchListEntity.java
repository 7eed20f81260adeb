/*
 * Filter and paging input for listing deal subscriptions by platform, login, status, pIbNo,
 * salesNo and a start-to-end date range. Paging fields come from BasePageEntity, and callSuper =
 * true makes equality include them.
 */
package com.crm.rely.backend.core.entity.follow.deal.subscribe;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowDealSubscribeSearchListEntity extends BasePageEntity {
    private String dealPlatform;
    private String followPlatform;
    private Long dealLogin;
    private Long followLogin;
    private Integer status;
    private String pIbNo;
    private String salesNo;
    private Date startDate;
    private Date endDate;
}
