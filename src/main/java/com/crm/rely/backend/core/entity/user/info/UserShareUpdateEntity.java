/*
 * Ties a BigDecimal share to a userId and salesNo, keeping decimals exact.
 */
package com.crm.rely.backend.core.entity.user.info;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class UserShareUpdateEntity {
    private Long userId;
    private String salesNo;
    private BigDecimal share;
}
