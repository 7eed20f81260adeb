/*
 * Named entry with a startTime, an endTime and an integer status.
 */
package com.crm.rely.backend.core.dto.follow.cpt;

import java.util.Date;

import lombok.Data;

@Data
public class FollowCptInfoDto {
    private Long id;
    private String name;
    private Date startTime;
    private Date endTime;
    private Integer status;
}
