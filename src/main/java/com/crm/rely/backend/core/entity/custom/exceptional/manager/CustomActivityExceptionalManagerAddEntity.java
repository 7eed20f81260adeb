/*
 * Requires cId and reasonId when validated, reporting cid_not_null or reason_not_null; remark is
 * optional.
 */
package com.crm.rely.backend.core.entity.custom.exceptional.manager;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityExceptionalManagerAddEntity {
    @NotNull(message = "cid_not_null")
    private Long cId;
    @NotNull(message = "reason_not_null")
    private Long reasonId;
    private String remark;
}
