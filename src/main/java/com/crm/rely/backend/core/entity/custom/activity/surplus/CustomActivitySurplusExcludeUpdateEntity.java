/*
 * Requires id when validated; cId and remark are optional, so a null cId passes validation.
 */
package com.crm.rely.backend.core.entity.custom.activity.surplus;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivitySurplusExcludeUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Long cId;
    private String remark;
}
