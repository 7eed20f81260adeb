/*
 * One ranking row: the ranked value, with the customer's id, name parts and country.
 */
package com.crm.manager.dto;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class StatisticsCustomerRankingDto {
    private BigDecimal value;
    private String lastName;
    private String middle;
    private String firstName;
    private String country;
    private String name;
    private Long targetId;
}
