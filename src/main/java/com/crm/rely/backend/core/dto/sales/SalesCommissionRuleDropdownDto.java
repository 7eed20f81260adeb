/*
 * Pairs a rule's id and name with salesType and kpiStandard codes, each next to its name String.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesCommissionRuleDropdownDto {
    private Long id;
    private String ruleName;
    private Integer salesType;
    private String saleTypeName;
    private Integer kpiStandard;
    private String kpiStandardName;
}
