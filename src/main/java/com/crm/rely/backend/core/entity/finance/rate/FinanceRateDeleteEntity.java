/*
 * Non-empty ids list, plus email and emailCode strings that validation leaves unchecked.
 */
package com.crm.rely.backend.core.entity.finance.rate;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class FinanceRateDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
    private String email;
    private String emailCode;
}
