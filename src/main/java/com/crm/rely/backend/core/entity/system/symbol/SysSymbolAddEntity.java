/*
 * Request to add a symbol with code, name, typeId, scale, remark and addTime. None of these fields
 * is validated.
 */
package com.crm.rely.backend.core.entity.system.symbol;

import lombok.Data;

import java.util.Date;

@Data
public class SysSymbolAddEntity {
    private String code;
    private String name;
    private Long typeId;
    private Long scale;
    private String remark;
    private Date addTime;
}
