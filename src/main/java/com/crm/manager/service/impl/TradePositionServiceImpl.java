package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.ThrowTradeMapper;
import com.crm.manager.dao.mapper.TradePositionMapper;
import com.crm.manager.service.TradePositionService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.trade.TradePositionDto;
import com.crm.rely.backend.model.pojo.view.TradePositionView;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Open positions, from the platforms' position views.
 */
@Service
public class TradePositionServiceImpl implements TradePositionService {

    @Autowired
    private TradePositionMapper tradePositionMapper;
    @Autowired
    private ThrowTradeMapper throwTradeMapper;

    /**
     * The positions of symbol opened after position oldId, on both platforms.
     */
    @Override
    public List<TradePositionView> findNewPositionTrades(Long oldId, String symbol) {
        return throwTradeMapper.findNewPositions(oldId, symbol);
    }

    /**
     * The open positions of login accountId on platform (the controller passes the platform as symbol).
     */
    @Override
    public List<TradePositionDto> getAccountPositionTrades(Long accountId, String symbol) throws ServiceException {
        List<TradePositionDto> dtos = new ArrayList<>();
        for (TradePositionView view : tradePositionMapper.findByLoginAndPlatform(accountId, symbol)) {
            TradePositionDto dto = new TradePositionDto();
            BeanUtils.copyProperties(view, dto);
            dtos.add(dto);
        }
        return dtos;
    }
}
