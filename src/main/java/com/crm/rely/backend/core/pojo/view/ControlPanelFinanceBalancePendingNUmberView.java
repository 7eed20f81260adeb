/*
 * Dashboard count of pending finance items, with their total amount.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class ControlPanelFinanceBalancePendingNUmberView {
    private Integer pendingNum;
    private Float pendingAmount;
}
