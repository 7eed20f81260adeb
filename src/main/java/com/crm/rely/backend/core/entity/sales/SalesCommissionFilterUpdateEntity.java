/*
 * Two exclusion lists sent together in one update: excludeIbNo values as strings and excludeLogin
 * values as longs.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.List;
import lombok.Data;

@Data
public class SalesCommissionFilterUpdateEntity {
    private List<String> excludeIbNo;
    private List<Long> excludeLogin;
}
