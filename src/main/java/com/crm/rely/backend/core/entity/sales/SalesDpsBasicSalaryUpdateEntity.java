/*
 * Update input: the basic-salary add fields plus the id of the row to change.
 */
package com.crm.rely.backend.core.entity.sales;

import lombok.Data;

@Data
public class SalesDpsBasicSalaryUpdateEntity extends SalesDpsBasicSalaryAddEntity {
    private Long id;
}
