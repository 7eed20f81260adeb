/*
 * A required id and status, with any Integer accepted for status. ApproveDesc is optional free
 * text.
 */
package com.crm.rely.backend.core.entity.finance.synonym.transfer;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceSynonymTransferApproveEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "status_not_null")
    private Integer status;
    private String approveDesc;
}
