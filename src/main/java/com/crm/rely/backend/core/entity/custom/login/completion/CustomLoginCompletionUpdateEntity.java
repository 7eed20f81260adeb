/*
 * A required id with optional login, platform and status. Validation accepts any of these three as
 * null.
 */
package com.crm.rely.backend.core.entity.custom.login.completion;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomLoginCompletionUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long login;
    private String platform;
    private Integer status;
}
