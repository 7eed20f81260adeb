/*
 * Optional name and status filters on a paged search, compared with callSuper = true equality.
 */
package com.crm.rely.backend.core.entity.follow.cpt;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowCptInfoSearchEntity extends BasePageEntity {
    private String name;
    private Integer status;
}
