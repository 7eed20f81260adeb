/*
 * Position queries: newer positions for a symbol relative to oldId, and one account's positions
 * for a symbol as DTOs.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.trade.TradePositionDto;
import com.crm.rely.backend.model.pojo.view.TradePositionView;

import java.util.List;

public interface TradePositionService {

    /**
     * Declares no ServiceException, unlike getAccountPositionTrades.
     */
    List<TradePositionView> findNewPositionTrades(Long oldId, String symbol);


    List<TradePositionDto> getAccountPositionTrades(Long accountId, String symbol) throws ServiceException;
}
