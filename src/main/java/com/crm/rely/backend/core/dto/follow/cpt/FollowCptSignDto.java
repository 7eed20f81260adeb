/*
 * Links a login to a cptId with a status and addTime, and cptId is a Long like FollowCptInfoDto's
 * id.
 */
package com.crm.rely.backend.core.dto.follow.cpt;

import java.util.Date;

import lombok.Data;

@Data
public class FollowCptSignDto {
    private Long id;
    private Long cptId;
    private Long login;
    private Integer status;
    private Date addTime;
}
