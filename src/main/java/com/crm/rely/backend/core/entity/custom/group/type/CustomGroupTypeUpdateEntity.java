/*
 * Requires id and a non-blank name when validated; remark is optional.
 */
package com.crm.rely.backend.core.entity.custom.group.type;

import lombok.Data;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class CustomGroupTypeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "name_not_null")
    private String name;
    private String remark;
}
