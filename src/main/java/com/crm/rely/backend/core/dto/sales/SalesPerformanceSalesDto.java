/*
 * Holds a salesId with name, Integer salesType and a saleNo String.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesPerformanceSalesDto {
    private Long salesId;
    private String salesName;
    private Integer salesType;
    private String saleNo;
}
