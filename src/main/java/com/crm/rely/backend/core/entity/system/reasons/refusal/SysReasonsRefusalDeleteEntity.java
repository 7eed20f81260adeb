/*
 * Ids of refusal reasons to delete. A null or empty list fails ids_not_null.
 */
package com.crm.rely.backend.core.entity.system.reasons.refusal;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class SysReasonsRefusalDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
