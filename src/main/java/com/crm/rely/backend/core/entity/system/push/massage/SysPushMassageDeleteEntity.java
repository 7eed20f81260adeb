/*
 * Ids of push massage entries to delete. A null or empty list fails validation.
 */
package com.crm.rely.backend.core.entity.system.push.massage;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class SysPushMassageDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
