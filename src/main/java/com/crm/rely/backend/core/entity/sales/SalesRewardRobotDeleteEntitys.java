/*
 * NotEmpty rejects a null or empty id list with ids_not_null.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class SalesRewardRobotDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
