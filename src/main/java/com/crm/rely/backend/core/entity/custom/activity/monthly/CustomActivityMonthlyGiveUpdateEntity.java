/*
 * Requires id when validated; giveCode and giveName are unconstrained, so either may be null or
 * empty.
 */
package com.crm.rely.backend.core.entity.custom.activity.monthly;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class CustomActivityMonthlyGiveUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String giveCode;
    private String giveName;
}
