/*
 * Pairs a Long login with an Integer dayNumber and remark.
 */
package com.crm.rely.backend.core.dto.system.interest;

import lombok.Data;


@Data
public class SysInterestLoginDayNumberDto {
    private Long id;
    private Long login;
    private Integer dayNumber;
    private String remark;
}
