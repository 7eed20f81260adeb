/*
 * Links a login number to an ibNo; both are required, while note and addTime are optional.
 */
package com.crm.rely.backend.core.entity.sys;

import lombok.Data;

import java.util.Date;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

@Data
public class SysSalesLoginAddEntity {
    @NotNull(message = "login_not_null")
    private Long login;
    @NotBlank(message = "ib_no_not_null")
    private String ibNo;
    private String note;
    private Date addTime;
}
