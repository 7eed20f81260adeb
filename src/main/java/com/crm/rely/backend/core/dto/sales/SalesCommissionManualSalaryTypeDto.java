/*
 * Pairs an Integer id, not a Long, with a name.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesCommissionManualSalaryTypeDto {
    private Integer id;
    private String name;
}
