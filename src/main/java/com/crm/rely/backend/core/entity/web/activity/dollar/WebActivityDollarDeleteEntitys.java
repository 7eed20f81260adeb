/*
 * Batch delete by a list of ids. NotEmpty rejects both a null list and a zero-length list with the
 * message ids_not_null.
 */
package com.crm.rely.backend.core.entity.web.activity.dollar;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class WebActivityDollarDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
