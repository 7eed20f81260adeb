/*
 * Holds one popup id. A null value fails validation with id_not_null.
 */
package com.crm.rely.backend.core.entity.web.popup;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebPopupDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
