/*
 * Profile row that combines ibNo, pIbNo, email, name, a country code and two country names with a
 * tradeVolume and raffleResidueNumber, and it has no date field.
 */
package com.crm.rely.backend.core.dto.custom.activity.deposit.raffle;

import lombok.Data;

@Data
public class CustomActivityDepositRaffleDto {
    private Long id;
    private Long cId;
    private String ibNo;
    private String pIbNo;
    /**
     * A Float keeps about seven significant digits, so a volume of 123456.789 reads back as about
     * 123456.79.
     */
    private Float tradeVolume;
    private Integer raffleResidueNumber;
    private String email;
    private String name;
    private String country;
    private String countryName;
    private String countryEnName;
}
