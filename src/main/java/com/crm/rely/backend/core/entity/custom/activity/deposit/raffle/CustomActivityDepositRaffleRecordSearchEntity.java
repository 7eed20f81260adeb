/*
 * Search filters layered on BasePageEntity, including a raffleId and a startDate/endDate pair;
 * every field may be null, and nothing checks that startDate comes before endDate.
 */
package com.crm.rely.backend.core.entity.custom.activity.deposit.raffle;

import com.crm.rely.backend.core.entity.base.BasePageEntity;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class CustomActivityDepositRaffleRecordSearchEntity extends BasePageEntity {
    private Long cId;
    private String email;
    private Long raffleId;
    private Date startDate;
    private Date endDate;
    private Integer export;
}
