/*
 * Plain Lombok bean, not a JPA entity, for one ranking entry of a statisticsDate: its rankingType,
 * BigDecimal value, targetId and the target's name parts and country.
 */
package com.crm.rely.backend.core.pojo.table;

import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class StatisticsRankingDailyCacheTable {
    private Integer rankingType;
    private BigDecimal value;
    private Long targetId;
    private Date statisticsDate;
    private String lastName;
    private String middle;
    private String firstName;
    private String country;
    private String name;
}
