/*
 * Requires cId when validated and reports cid_not_null if it is absent; remark is optional and has
 * no length limit.
 */
package com.crm.rely.backend.core.entity.custom.activity.surplus;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivitySurplusExcludeAddEntity {
    @NotNull(message = "cid_not_null")
    private Long cId;
    private String remark;
}
