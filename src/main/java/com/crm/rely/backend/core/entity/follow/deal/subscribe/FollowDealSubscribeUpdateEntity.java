/*
 * Carries a status change for one subscription by id, which must be non-null when validated, plus
 * a modify time and user id.
 */
package com.crm.rely.backend.core.entity.follow.deal.subscribe;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FollowDealSubscribeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Integer status;
    private Date modifyTime;
    private Long modifyUser;
}
