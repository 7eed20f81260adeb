/*
 * Requires a non-empty ids list when validated; duplicates and null elements inside the list are
 * not rejected.
 */
package com.crm.rely.backend.core.entity.custom.activity.give;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivityGiveDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
