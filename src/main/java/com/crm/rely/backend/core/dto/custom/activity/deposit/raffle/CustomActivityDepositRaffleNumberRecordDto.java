/*
 * Entry carrying the cId, ibNo, pIbNo, email and name, a content text, an Integer raffleNumber
 * beside an Integer raffleResidueNumber, and addTime.
 */
package com.crm.rely.backend.core.dto.custom.activity.deposit.raffle;

import java.util.Date;
import lombok.Data;

@Data
public class CustomActivityDepositRaffleNumberRecordDto {
    private Long id;
    private Long cId;
    private String ibNo;
    private String pIbNo;
    private String email;
    private String name;
    private String content;
    private Integer raffleNumber;
    private Integer raffleResidueNumber;
    private Date addTime;
}
