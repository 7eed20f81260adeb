/*
 * Callback reply with an integer code, a msg and the trade payload as data.
 */
package com.crm.rely.backend.core.entity.manager.callback;

import com.crm.rely.backend.core.entity.manager.TradeToManagerEntity;

import lombok.Data;

@Data
public class TradeCallbackEntity {
    private Integer code;
    private String msg;
    private TradeToManagerEntity data;
}
