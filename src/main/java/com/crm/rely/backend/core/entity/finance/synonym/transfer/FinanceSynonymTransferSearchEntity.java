/*
 * Paged filters of withdrawLogin, depositLogin and status, all optional. Equality includes
 * BasePageEntity's state through callSuper = true.
 */
package com.crm.rely.backend.core.entity.finance.synonym.transfer;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FinanceSynonymTransferSearchEntity extends BasePageEntity {
    private Long withdrawLogin;
    private Long depositLogin;
    private Integer status;
}
