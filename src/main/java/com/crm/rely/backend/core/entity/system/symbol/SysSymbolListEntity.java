/*
 * Paged symbol search by code, typeId and a startDate to endDate range.
 */
package com.crm.rely.backend.core.entity.system.symbol;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.util.Date;

@Data
public class SysSymbolListEntity extends BasePageEntity {
    private String code;
    private Long typeId;
    /**
     * Jackson reads and writes this value as year-month-day text only, so no time of day is
     * carried.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date startDate;
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date endDate;
}
