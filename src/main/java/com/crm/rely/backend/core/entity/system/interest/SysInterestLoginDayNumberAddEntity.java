/*
 * Request pairing a login with a dayNumber, both required non-null, plus an optional remark.
 */
package com.crm.rely.backend.core.entity.system.interest;

import lombok.Data;

import javax.validation.constraints.NotNull;

@Data
public class SysInterestLoginDayNumberAddEntity {
    @NotNull(message = "login_not_null")
    private Long login;
    @NotNull(message = "day_number_not_null")
    private Integer dayNumber;
    private String remark;
}
