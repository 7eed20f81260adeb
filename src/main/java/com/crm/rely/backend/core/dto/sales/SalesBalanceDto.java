/*
 * Pairs a Float balance with a salary login and salary platform.
 */
package com.crm.rely.backend.core.dto.sales;

import lombok.Data;

@Data
public class SalesBalanceDto {
    private Float balance;
    private Long salaryLogin;
    private String salaryPlatform;
}
