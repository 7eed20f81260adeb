/*
 * Requires login, while platform, customId, cId, a BigDecimal balance and deleteTime are
 * unconstrained. As far as validation goes, balance may be null, zero or negative.
 */
package com.crm.rely.backend.core.entity.custom.login.delete.record;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import javax.validation.constraints.NotNull;

@Data
public class CustomLoginDeleteRecordAddEntity {
    @NotNull(message = "login_not_null")
    private Long login;
    private String platform;
    private Long customId;
    private Long cId;
    private BigDecimal balance;
    private Date deleteTime;
}
