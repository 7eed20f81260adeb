/*
 * Carries two exclusion lists: excludeIbNo as Strings and excludeLogin as Longs.
 */
package com.crm.rely.backend.core.dto.sales;

import java.util.List;
import lombok.Data;

@Data
public class SalesCommissionFilterDto {
    private List<String> excludeIbNo;
    private List<Long> excludeLogin;
}
