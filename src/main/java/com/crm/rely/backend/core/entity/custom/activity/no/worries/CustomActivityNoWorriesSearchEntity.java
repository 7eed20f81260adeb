/*
 * Optional search filters over BasePageEntity with two Integer status fields and a date range;
 * none is validated, and callSuper includes inherited fields in equals and hashCode.
 */
package com.crm.rely.backend.core.entity.custom.activity.no.worries;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityNoWorriesSearchEntity extends BasePageEntity {
    private Long login;
    private Long cId;
    private String email;
    private Integer status;
    private Integer activityStatus;
    private Date startDate;
    private Date endDate;
    private Integer export;
}
