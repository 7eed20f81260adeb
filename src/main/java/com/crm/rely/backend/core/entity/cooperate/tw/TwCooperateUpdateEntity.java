/*
 * Updates one record by a required id. All the Float amounts and ratios may be null, and each is
 * single precision.
 */
package com.crm.rely.backend.core.entity.cooperate.tw;

import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class TwCooperateUpdateEntity {
    @NotNull(message = "id_not_null")
    private Long id;
    private Float totalProfit;
    private Float negativeProfit;
    private Float depositFee;
    private Float withdrawalFee;
    private Float rebate;
    private Float commission;
    private Float hidden;
    private Float ptc;
    private Float depositComment;
    private Float assRatio;
}
