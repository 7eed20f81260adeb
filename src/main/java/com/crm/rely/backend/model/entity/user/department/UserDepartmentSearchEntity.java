/*
 * A paged department search, which adds an optional name filter to the paging fields of
 * BasePageEntity.
 */
package com.crm.rely.backend.model.entity.user.department;

import com.crm.rely.backend.core.entity.base.BasePageEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UserDepartmentSearchEntity extends BasePageEntity {
    private String name;
}
