/*
 * Updates one application by a required id, with an optional login and remark.
 */
package com.crm.rely.backend.core.entity.custom.activity;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityApplyUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long login;
    private String remark;
}
