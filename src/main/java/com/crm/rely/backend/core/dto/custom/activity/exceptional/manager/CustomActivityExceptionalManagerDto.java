/*
 * Holds a cId with a reasonId, a free-text remark, an integer status and the time the row was
 * added.
 */
package com.crm.rely.backend.core.dto.custom.activity.exceptional.manager;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityExceptionalManagerDto {
    private Long id;
    private Long cId;
    private Long reasonId;
    private String remark;
    private Integer status;
    private Date addTime;
}
