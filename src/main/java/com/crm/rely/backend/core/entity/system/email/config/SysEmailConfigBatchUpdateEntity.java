/*
 * Carries several email configuration rows to save in one request, all covered by one required
 * emailCode.
 */
package com.crm.rely.backend.core.entity.system.email.config;

import lombok.Data;

import java.util.ArrayList;
import java.util.List;
import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

@Data
public class SysEmailConfigBatchUpdateEntity {
    private String email;
    @NotBlank(message = "email_code_not_null")
    private String emailCode;
    @Valid
    private List<SysEmailConfigBaseUpdateEntity> data = new ArrayList<>();
}
