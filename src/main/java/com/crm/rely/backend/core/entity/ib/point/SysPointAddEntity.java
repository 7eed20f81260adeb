/*
 * Input for a new system point: name, BigDecimal point value and remark.
 */
package com.crm.rely.backend.core.entity.ib.point;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SysPointAddEntity {
    private String name;
    private BigDecimal point;
    private String remark;
}
