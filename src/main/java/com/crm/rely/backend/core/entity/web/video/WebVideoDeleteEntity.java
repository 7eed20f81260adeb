/*
 * Carries only the id of the video record a delete request names; nothing else is needed.
 */
package com.crm.rely.backend.core.entity.web.video;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class WebVideoDeleteEntity {
    /**
     * Bean validation rejects a request without an id, reporting the message id_not_null.
     */
    @NotNull(message = "id_not_null")
    private Long id;
}
