/*
 * Update request with the add request's fields and checks plus a non-null id.
 */
package com.crm.rely.backend.core.entity.system.interest;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysInterestLoginDayNumberUpdateEntity extends SysInterestLoginDayNumberAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
