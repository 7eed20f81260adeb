/*
 * Trade order sent to the manager, holding serial, login, symbol, cmd, volume, comment, order,
 * routeType and status as plain values.
 */
package com.crm.rely.backend.core.entity.manager;

import lombok.Data;

@Data
public class TradeToManagerEntity {
    private String serial;
    private Long login;
    private String symbol;
    private Integer cmd;
    private Integer volume;
    private String comment;
    private Long order;
    private String routeType;
    private Integer status;
}
