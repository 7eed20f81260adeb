/*
 * Pairs a scale id with its name.
 */
package com.crm.rely.backend.core.dto.system.symbol;

import lombok.Data;


@Data
public class SysSymbolScaleDto {
    private Long id;
    private String name;
}
