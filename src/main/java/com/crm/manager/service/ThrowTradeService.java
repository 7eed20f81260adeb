/*
 * Contract for the throw trading flow of a profit account. It covers starting a new account, a
 * success callback, and processing the account's open positions. It also tracks per account which
 * position tickets are marked as thrown, with removal from redis.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;
import com.crm.rely.backend.model.pojo.view.TradePositionView;

import java.util.List;

public interface ThrowTradeService {


    /**
     * Begins throwing for the account described by the given entity.
     */
    void startThrowNewAccount(ThrowProfitAccountEntity data) throws ServiceException;

    /**
     * 挂起账号成功回调
     *
     * @throws ServiceException
     */
    void throwSuccessCallBack() throws ServiceException;

    /**
     * 处理账户持仓
     *
     * @param positions
     * @param throwProfitAccount
     * @throws ServiceException
     */
    void throwPositions(List<TradePositionView> positions, ThrowProfitAccountEntity throwProfitAccount) throws ServiceException;


    /**
     * Reports whether this ticket under the given account id is marked as thrown.
     */
    Boolean isThrownTicket(Long ticket, Long accountId) throws ServiceException;


    /**
     * Clears the thrown mark of that ticket for the account from redis.
     */
    void removeRedisPositionTicket(Long ticket, Long accountId) throws ServiceException;

    /**
     * Returns the symbol name extracted from a raw symbol string.
     */
    String extractSymbolName(String symbol) throws ServiceException;


}
