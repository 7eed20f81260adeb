/*
 * Requires a non-blank platform and groupName, each reporting parameter_error; symbol, days and
 * remark are optional, and days has no range check.
 */
package com.crm.rely.backend.core.entity.custom.group.free;

import lombok.Data;

import java.util.Date;
import javax.validation.constraints.NotBlank;

@Data
public class CustomGroupInterestFreeAddEntity {
    @NotBlank(message = "parameter_error")
    private String platform;
    @NotBlank(message = "parameter_error")
    private String groupName;
    private String symbol;
    private Integer days;
    private String remark;
    private Date addTime;
    private Long addUser;
}
