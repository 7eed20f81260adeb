/*
 * Matches CustomGroupDto without platform, hides and points, so only the leverages list remains.
 */
package com.crm.rely.backend.core.dto.custom.group.demo;

import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class CustomGroupDemoDto {
    private Long id;
    private String code;
    private Long type;
    private String typeName;
    private String currency;
    private String remark;
    private List<Integer> leverages;
    private Date addTime;
}
