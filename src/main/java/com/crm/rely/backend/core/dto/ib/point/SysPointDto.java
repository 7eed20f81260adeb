/*
 * Lombok @Data holder that pairs a name and a remark with a BigDecimal point value under an id.
 */
package com.crm.rely.backend.core.dto.ib.point;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SysPointDto {
    private Long id;
    private String name;
    private BigDecimal point;
    private String remark;
}
