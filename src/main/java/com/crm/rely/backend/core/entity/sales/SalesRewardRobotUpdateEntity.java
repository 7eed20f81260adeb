/*
 * Inherits all seven constraints of the add entity and also requires id.
 */
package com.crm.rely.backend.core.entity.sales;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class SalesRewardRobotUpdateEntity extends SalesRewardRobotAddEntity {
    @NotNull(message = "id_not_null")
    private Long id;
}
