/*
 * Carries ids that validation requires to be non-empty.
 */
package com.crm.rely.backend.core.entity.custom.group.type;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class CustomGroupTypeDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
