/*
 * Totals of deposit, withdrawal and net deposit, each as a Float.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class TradeDwView {
    private Float deposit;
    private Float withdrawal;
    private Float netDeposit;
}
