/*
 * Callback reply for a close, whose data carries the close price and close time along with the
 * trade fields.
 */
package com.crm.rely.backend.core.entity.manager.callback;

import com.crm.rely.backend.core.entity.manager.TradeCloseToManagerEntity;

import lombok.Data;

@Data
public class TradeCloseCallbackEntity {
    private Integer code;
    private String msg;
    private TradeCloseToManagerEntity data;
}
