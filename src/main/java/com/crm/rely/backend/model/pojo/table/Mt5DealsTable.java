/*
 * An Mt5 deal row: its order and position ids, account login, symbol, action and entry codes,
 * volume, price, profit and comment.
 */
package com.crm.rely.backend.model.pojo.table;

import lombok.Data;

@Data
public class Mt5DealsTable {
    private Long deal;
    private Long order;
    private Long positionId;
    private Long login;
    private String symbol;
    private Integer action;
    private Integer entry;
    private Long volume;
    private Double price;
    private Double profit;
    private String comment;
}
