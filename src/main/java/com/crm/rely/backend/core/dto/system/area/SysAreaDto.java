/*
 * Holds an area name with a pointId and remark.
 */
package com.crm.rely.backend.core.dto.system.area;

import lombok.Data;


@Data
public class SysAreaDto {
    private Long id;
    private String areaName;
    private Long pointId;
    private String remark;
}
