/*
 * Counts of marketing emails, in total and split into processing, completed and fail.
 */
package com.crm.rely.backend.core.pojo.view;

import lombok.Data;

@Data
public class MarketEmailStatusNumberView {
    private Integer total;
    private Integer processing;
    private Integer completed;
    private Integer fail;
}
