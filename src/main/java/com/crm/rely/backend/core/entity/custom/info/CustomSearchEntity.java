/*
 * Filter set for a paged search, extending BasePageEntity, and every filter is optional. Lombok
 * @Data without callSuper makes equals and hashCode compare only the fields declared here, not the
 * inherited ones.
 */
package com.crm.rely.backend.core.entity.custom.info;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import java.util.Date;

@Data
public class CustomSearchEntity extends BasePageEntity {
    private Long agentId;
    private String stamp;
    private Integer status;
    private Integer potentialStatus;
    private Long cId;
    private String email;
    private String identity;
    private String ibNo;
    private String sourceCode;
    private Date startDate;
    private Date endDate;
}
