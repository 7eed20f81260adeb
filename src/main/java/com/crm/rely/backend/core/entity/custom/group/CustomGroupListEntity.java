/*
 * Optional filters over BasePageEntity with a startDate/endDate pair; without callSuper, equals
 * and hashCode compare only the fields declared here.
 */
package com.crm.rely.backend.core.entity.custom.group;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import java.util.Date;

@Data
public class CustomGroupListEntity extends BasePageEntity {
    private String code;
    private String platform;
    private Long type;
    private Date startDate;
    private Date endDate;
}
