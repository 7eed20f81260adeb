/*
 * Symbol update request keyed by id, with no field validated.
 */
package com.crm.rely.backend.core.entity.system.symbol;

import lombok.Data;


@Data
public class SysSymbolUpdateEntity {
    private Long id;
    private String code;
    private String name;
    private Long typeId;
    private Long scale;
    private String remark;
}
