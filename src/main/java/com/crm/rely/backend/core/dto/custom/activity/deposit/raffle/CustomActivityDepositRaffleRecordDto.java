/*
 * Holds a raffleId, a prize string, the participant's cId, ibNo, pIbNo, email and name, and
 * addTime.
 */
package com.crm.rely.backend.core.dto.custom.activity.deposit.raffle;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityDepositRaffleRecordDto {
    private Long id;
    private Long raffleId;
    private Long cId;
    private String ibNo;
    private String pIbNo;
    private String email;
    private String name;
    private String prize;
    private Date addTime;
}
