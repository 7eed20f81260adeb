/*
 * Wraps a single Float amount, which is null until set.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesDpsDwSumDto {
    private Float amount;
}
