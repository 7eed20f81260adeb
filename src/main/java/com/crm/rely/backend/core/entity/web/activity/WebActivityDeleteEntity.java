/*
 * Wraps one id. A Bean Validation check rejects a null id with the message id_not_null.
 */
package com.crm.rely.backend.core.entity.web.activity;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebActivityDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
