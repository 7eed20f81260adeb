/*
 * Paged search on a single optional date and login. The date is one java.util.Date, not a range.
 */
package com.crm.rely.backend.core.entity.follow.cpt;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FollowCptRankSearchEntity extends BasePageEntity {
    private Date date;
    private Long login;
}
