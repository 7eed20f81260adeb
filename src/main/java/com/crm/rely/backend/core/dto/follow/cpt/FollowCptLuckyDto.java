/*
 * Like FollowCptLotteryRecordDto, but adds an integer status beside the prize.
 */
package com.crm.rely.backend.core.dto.follow.cpt;

import java.util.Date;

import lombok.Data;

@Data
public class FollowCptLuckyDto {
    private Long id;
    private Long login;
    private String prize;
    private Integer status;
    private Date addTime;
}
