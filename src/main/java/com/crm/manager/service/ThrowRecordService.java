/*
 * Contract for throw records. It adds one or many records, sends an MQ message for a record id,
 * finds a record by deal order and throw category, and handles trade callbacks for inserts and
 * closes. ThrowRecordHandler calls sendMq when a record's trade status changes to 0.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.entity.manager.TradeToManagerEntity;
import com.crm.rely.backend.core.entity.manager.callback.TradeCallbackEntity;
import com.crm.rely.backend.core.entity.manager.callback.TradeCloseCallbackEntity;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.throwrecord.ThrowRecordAddEntity;
import com.crm.rely.backend.model.pojo.table.ThrowRecordTable;

import java.util.List;

public interface ThrowRecordService {
    /**
     * 新加注
     *
     * @param throwRecordAdd model
     */
    void add(ThrowRecordAddEntity throwRecordAdd)  throws SecurityException;

    /***
     *批量新增
     */
    void add(List<ThrowRecordAddEntity> throwRecordAdds) throws SecurityException;


    /**
     * 发送Mq
     * @param id
     */
    void sendMq(Long id );

    /**
     * 获取下单记录
     * @param dealOrderId
     * @param throwCategory
     * @return
     */
    ThrowRecordTable getByDealOrder(Long dealOrderId,Integer throwCategory);

    /**
     * Handles a callback that reports a newly placed trade.
     */
    void callbackTradeInsert(TradeCallbackEntity callback) throws ServiceException;

    /**
     * Overload taking a role code with a TradeToManagerEntity in place of a callback entity.
     */
    void callbackTradeInsert(Integer role, TradeToManagerEntity entity) throws ServiceException;

    /**
     * Handles a callback reporting that a trade was closed.
     */
    void callbackTradeClose(TradeCloseCallbackEntity callback) throws ServiceException;

}
