/*
 * Holds the same targets as the add entity but is standalone rather than inherited, so id and
 * salesId carry their own NotNull checks next to the modify audit fields.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class SalesPerformanceConfigUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotNull(message = "sales_id_not_null")
    private Long salesId;
    private Float depositTarget;
    private Integer customTarget;
    private Date modifyTime;
    private Long modifyUser;
}
