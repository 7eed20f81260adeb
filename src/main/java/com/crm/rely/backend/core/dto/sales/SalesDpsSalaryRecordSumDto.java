/*
 * The same four Float amounts as the salary record holder, without id or ym fields.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesDpsSalaryRecordSumDto {
    private Float salaryAmount;
    private Float volumeAmount;
    private Float dwAmount;
    private Float totalAmount;
}
