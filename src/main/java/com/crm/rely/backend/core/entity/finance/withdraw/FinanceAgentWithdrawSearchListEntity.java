/*
 * Adds nothing to FinanceWithdrawSearchListEntity, so it accepts exactly the same filters.
 */
package com.crm.rely.backend.core.entity.finance.withdraw;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceAgentWithdrawSearchListEntity extends FinanceWithdrawSearchListEntity {
}
