/*
 * Batch delete of activity applications; validation rejects a null or empty ids list.
 */
package com.crm.rely.backend.core.entity.custom.activity;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivityApplyDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
