/*
 * Trade totals of storage, commission, profit and volume, each as a Float.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class TradeHistoryView {
    private Float storage;
    private Float commission;
    private Float profit;
    private Float volume;
}
