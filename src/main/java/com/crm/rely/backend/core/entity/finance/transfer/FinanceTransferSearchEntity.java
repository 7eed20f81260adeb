/*
 * Optional cId, withdrawLogin and status filters over BasePageEntity, with the inherited state
 * included in equality.
 */
package com.crm.rely.backend.core.entity.finance.transfer;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceTransferSearchEntity extends BasePageEntity {
    private Long cId;
    private Long withdrawLogin;
    private Integer status;
}
