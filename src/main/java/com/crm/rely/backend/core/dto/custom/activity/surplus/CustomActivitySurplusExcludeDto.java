/*
 * Lists a cId with a remark and addTime, and stores nothing else.
 */
package com.crm.rely.backend.core.dto.custom.activity.surplus;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivitySurplusExcludeDto {
    private Long id;
    private Long cId;
    private String remark;
    private Date addTime;
}
