/*
 * Holds one upload batch id. A null value fails validation with id_not_null.
 */
package com.crm.rely.backend.core.entity.web.upload;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebUploadCidDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
