/*
 * Identifies one information record. A null id fails validation with the message id_not_null.
 */
package com.crm.rely.backend.core.entity.web.information;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebInformationDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
