/*
 * Country group type add fields and constraints plus a required id.
 */
package com.crm.rely.backend.core.entity.system.country.group.type;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysCountryGroupTypeUpdateEntity extends SysCountryGroupTypeAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
