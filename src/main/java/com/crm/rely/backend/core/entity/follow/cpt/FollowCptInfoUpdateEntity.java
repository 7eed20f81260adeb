/*
 * Requires an id. Unlike the add entity, name here has no non-blank constraint, so it may be null.
 */
package com.crm.rely.backend.core.entity.follow.cpt;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FollowCptInfoUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String name;
    private Date startTime;
    private Date endTime;
    private Integer status;
}
