/*
 * Optional filters over BasePageEntity with a date range; equals and hashCode ignore inherited
 * fields because callSuper is not set.
 */
package com.crm.rely.backend.core.entity.custom.group.demo;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import java.util.Date;

@Data
public class CustomGroupDemoListEntity extends BasePageEntity {
    private String code;
    private Long type;
    private Date startDate;
    private Date endDate;
}
