/*
 * Carries the ids to act on; validation rejects a null or empty list with ids_not_null but does
 * not reject duplicate entries.
 */
package com.crm.rely.backend.core.entity.custom.activity.midyear.ten.percent.give.agent;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class CustomActivityMidyearTenPercentGiveAgentDeleteEntity {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
