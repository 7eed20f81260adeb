/*
 * NotEmpty rejects both a null list and an empty list with ids_not_null.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.List;
import javax.validation.constraints.NotEmpty;
import lombok.Data;

@Data
public class SalesLeaderDeleteEntitys {
    @NotEmpty(message = "ids_not_null")
    private List<Long> ids;
}
