/*
 * Holds a customId's BigDecimal amount and frozenAmount, with modifyTime.
 */
package com.crm.rely.backend.core.dto.follow.wallet;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class FollowWalletSearchDto {
    private Long id;
    private Long customId;
    private BigDecimal amount;
    private BigDecimal frozenAmount;
    private Date modifyTime;
}
