/*
 * Ids of Qa entries to delete. A null or empty list fails validation.
 */
package com.crm.rely.backend.core.entity.system.qa;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class SysQaDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
