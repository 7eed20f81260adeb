/*
 * Chart request with offset, size and end date; when validated, a null login fails with the
 * message key login_not_null.
 */
package com.crm.rely.backend.model.entity.chart;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class ChartEntity {
    private Integer offset;
    private Integer size;
    private Date endDate;
    @NotNull(message = "login_not_null")
    private Long login;
}
