/*
 * Paged login filters, all optional, including a stamp string and a startDate/endDate pair. Lombok
 * @Data without callSuper leaves the inherited BasePageEntity fields out of equals and hashCode.
 */
package com.crm.rely.backend.core.entity.custom.login;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;

import java.util.Date;

@Data
public class CustomLoginSearchListEntity extends BasePageEntity {
    private Long login;
    private Long cId;
    private String email;
    private Integer loginType;
    private String pIbNo;
    private String platform;
    private Integer status;
    private String stamp;
    private Date startDate;
    private Date endDate;
}
