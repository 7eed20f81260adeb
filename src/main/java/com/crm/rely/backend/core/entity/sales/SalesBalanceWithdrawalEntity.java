/*
 * Withdrawal request from a sales balance; only amount is validated, and the other fields,
 * including addTime and addUser, may be left null.
 */
package com.crm.rely.backend.core.entity.sales;

import java.util.Date;
import javax.validation.constraints.NotNull;
import lombok.Data;

@Data
public class SalesBalanceWithdrawalEntity {
    private Long salesId;
    /**
     * A null amount fails with amount_not_null once validation runs; zero and negative values
     * pass, as no range constraint is set.
     */
    @NotNull(message = "amount_not_null")
    private Float amount;
    private Long salaryLogin;
    private String salaryPlatform;
    private String serial;
    private Date addTime;
    private Long addUser;
}
