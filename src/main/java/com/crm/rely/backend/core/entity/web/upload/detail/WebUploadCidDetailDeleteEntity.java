/*
 * Identifies one detail row for removal. A null id fails validation with id_not_null.
 */
package com.crm.rely.backend.core.entity.web.upload.detail;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebUploadCidDetailDeleteEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
