/*
 * A row of the Mt4 trades table: ticket, account login, symbol, cmd code, volume, open and close
 * time and price, profit and comment.
 */
package com.crm.rely.backend.model.pojo.table;

import java.util.Date;

import lombok.Data;

@Data
public class Mt4TradesTable {
    private Long ticket;
    private Long login;
    private String symbol;
    private Integer cmd;
    private Integer volume;
    private Date openTime;
    private Double openPrice;
    private Date closeTime;
    private Double closePrice;
    private Double profit;
    private String comment;
}
