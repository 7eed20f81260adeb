/*
 * Rebate update keyed by a required id. The ibNo, rebate and modify fields may be null.
 */
package com.crm.rely.backend.core.entity.activity.requite;

import java.math.BigDecimal;
import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class ActivityRequiteRebateUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private String ibNo;
    private BigDecimal rebate;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
