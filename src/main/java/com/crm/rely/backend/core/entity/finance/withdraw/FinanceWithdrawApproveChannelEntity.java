/*
 * Requires an id and a non-blank channelCode. A null, empty or whitespace-only code fails with
 * channel_not_null.
 */
package com.crm.rely.backend.core.entity.finance.withdraw;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class FinanceWithdrawApproveChannelEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    @NotBlank(message = "channel_not_null")
    private String channelCode;
}
