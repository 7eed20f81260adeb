/*
 * Requires an ibNo with non-whitespace content and reports ib_no_not_null otherwise; remark is
 * optional and unconstrained.
 */
package com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent;

import javax.validation.constraints.NotBlank;
import lombok.Data;

@Data
public class CustomActivityMidyearTenPercentGiveAgentAddEntity {
    @NotBlank(message = "ib_no_not_null")
    private String ibNo;
    private String remark;
}
