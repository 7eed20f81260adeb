/*
 * Only id is required. Nickname, permissionDisplay, modifyTime and modifyUser may be null and
 * still pass validation.
 */
package com.crm.rely.backend.core.entity.follow.deal;

import java.util.Date;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class FollowDealUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String nickname;
    private Integer permissionDisplay;
    private Date modifyTime;
    private Long modifyUser;
}
