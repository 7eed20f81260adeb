/*
 * Pairs a symbol type id with its name.
 */
package com.crm.rely.backend.core.dto.system.symbol;

import lombok.Data;


@Data
public class SysSymbolTypeDto {
    private Long id;
    private String name;
}
