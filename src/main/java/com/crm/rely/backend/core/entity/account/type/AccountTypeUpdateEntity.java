/*
 * Batch account type update. emailCode must be non-blank and data non-empty, and @Valid applies
 * each row's own id check.
 */
package com.crm.rely.backend.core.entity.account.type;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import lombok.Data;

@Data
public class AccountTypeUpdateEntity {
    @NotBlank(message = "email_code_not_null")
    private String emailCode;
    @Valid
    @NotEmpty(message = "data_not_null")
    private List<AccountTypeListUpdateEntity> data;
}
