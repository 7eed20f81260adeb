/*
 * Ids of login day number entries to delete. A null or empty list fails ids_not_null.
 */
package com.crm.rely.backend.core.entity.system.interest;

import lombok.Data;

import java.util.List;
import javax.validation.constraints.NotEmpty;

@Data
public class SysInterestLoginDayNumberDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
