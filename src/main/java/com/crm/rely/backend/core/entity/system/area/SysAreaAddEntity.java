/*
 * Area input in which areaName must not be blank and pointId must not be null; remark is free.
 */
package com.crm.rely.backend.core.entity.system.area;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SysAreaAddEntity {
    @NotBlank(message = "area_name_not_null")
    private String areaName;
    @NotNull(message = "point_id_not_null")
    private Long pointId;
    private String remark;
}
