/*
 * An account's floating profit, equity and balance, each held as a Float.
 */
package com.crm.rely.backend.core.pojo.view;

import java.math.BigDecimal;
import lombok.Data;

@Data
public class AccountInfoView {
    private Float floating;
    private Float equity;
    private Float balance;
}
