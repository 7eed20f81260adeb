/*
 * Adds two optional Integer filters to BasePageEntity with no range check; callSuper includes
 * inherited fields in Lombok's equals and hashCode.
 */
package com.crm.rely.backend.core.entity.custom.activity.deposit.raffle.week;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityDepositRaffleWeekSearchEntity extends BasePageEntity {
    private Integer marketStatus;
    private Integer status;
}
