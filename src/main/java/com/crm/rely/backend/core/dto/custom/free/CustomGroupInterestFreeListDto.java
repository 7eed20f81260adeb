/*
 * Row holding platform, groupName and symbol, an Integer days value, a remark and addTime.
 */
package com.crm.rely.backend.core.dto.custom.free;

import lombok.Data;

import java.util.Date;

@Data
public class CustomGroupInterestFreeListDto {
    private Long id;
    private String platform;
    private String groupName;
    private String symbol;
    private Integer days;
    private String remark;
    private Date addTime;
}
