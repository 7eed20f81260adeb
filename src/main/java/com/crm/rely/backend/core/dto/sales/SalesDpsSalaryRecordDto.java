/*
 * Holds a salesId's Float salary, volume and dw amounts and their totalAmount for a ym.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesDpsSalaryRecordDto {
    private Long id;
    private Long salesId;
    private String salesNo;
    private String ym;
    private Float salaryAmount;
    private Float volumeAmount;
    private Float dwAmount;
    private Float totalAmount;
}
