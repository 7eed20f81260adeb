/*
 * Requires only id when validated; unlike in the add form, platform and groupName may be null
 * here.
 */
package com.crm.rely.backend.core.entity.custom.group.free;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class CustomGroupInterestFreeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String platform;
    private String groupName;
    private String symbol;
    private Integer days;
    private String remark;
}
