/*
 * Holds a prize string for a login, with addTime.
 */
package com.crm.rely.backend.core.dto.follow.cpt;

import java.util.Date;

import lombok.Data;

@Data
public class FollowCptLotteryRecordDto {
    private Long id;
    private Long login;
    private String prize;
    private Date addTime;
}
