/*
 * Requires type, and through @Valid checks each FinanceRateUpdatesEntity in data for a non-null id
 * and rate. The email, emailCode and modify fields carry no constraint.
 */
package com.crm.rely.backend.core.entity.finance.rate;

import java.util.Date;
import java.util.List;
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceRateBatchUpdateEntity {
    @NotNull(message = "type_not_null")
    private Integer type;
    @Valid
    private List<FinanceRateUpdatesEntity> data;
    private String email;
    private String emailCode;
    private String modifyIp;
    private Date modifyTime;
    private Long modifyUser;
}
