/*
 * Name must be non-blank. StartTime, endTime and status are optional and are not checked against
 * each other.
 */
package com.crm.rely.backend.core.entity.follow.cpt;

import java.util.Date;
import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class FollowCptInfoAddEntity {
    @NotBlank(message = "name_not_null")
    private String name;
    private Date startTime;
    private Date endTime;
    private Integer status;
}
