/*
 * Paged search by areaName and pointId.
 */
package com.crm.rely.backend.core.entity.system.area;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;


@Data
public class SysAreaSearchEntity extends BasePageEntity {
    private String areaName;
    private Long pointId;
}
