/*
 * Carries ids that validation rejects when null or empty; duplicates are accepted.
 */
package com.crm.rely.backend.core.entity.custom.group.free;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class CustomGroupInterestFreeDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
