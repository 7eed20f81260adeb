/*
 * A paged role search with an optional name and a startDate-to-endDate range, on top of
 * BasePageEntity's paging.
 */
package com.crm.rely.backend.model.entity.user.role;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserRoleSearchEntity extends BasePageEntity {
    private String name;
    private Date startDate;
    private Date endDate;
}
