/*
 * Optional paged filters on platform, login, status, pIbNo and salesNo within a startDate/endDate
 * window. Equality also covers BasePageEntity.
 */
package com.crm.rely.backend.core.entity.follow.deal;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowDealSearchListEntity extends BasePageEntity {
    private String platform;
    private Long login;
    private Integer status;
    private String pIbNo;
    private String salesNo;
    private Date startDate;
    private Date endDate;
}
