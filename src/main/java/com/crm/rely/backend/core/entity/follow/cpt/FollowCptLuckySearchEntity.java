/*
 * Optional login and status filters on top of BasePageEntity, with callSuper equality.
 */
package com.crm.rely.backend.core.entity.follow.cpt;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowCptLuckySearchEntity extends BasePageEntity {
    private Long login;
    private Integer status;
}
