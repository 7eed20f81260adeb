/*
 * Unvalidated id and Integer status pair.
 */
package com.crm.rely.backend.core.entity.follow.cpt;

import lombok.Data;

@Data
public class FollowCptLuckyUpdateEntity {
    private Long id;
    private Integer status;
}
