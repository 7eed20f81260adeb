package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.TradePositionMapper;
import com.crm.manager.service.TradePositionService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.trade.TradePositionDto;
import com.crm.rely.backend.model.pojo.view.TradePositionView;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * The open positions of an account, from the position view of its platform.
 */
@Service
public class TradePositionServiceImpl implements TradePositionService {
    @Autowired
    private TradePositionMapper mapper;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * @return the MT4 and MT5 positions of symbol (all symbols when null) whose order number is above oldId
     */
    @Override
    public List<TradePositionView> findNewPositionTrades(Long oldId, String symbol) {
        List<TradePositionView> views = new ArrayList<>();
        for (String platform : new String[] {"MT4", "MT5"}) {
            views.addAll(jdbcTemplate.query("SELECT * FROM trade_position_view_" + platform
                    + " WHERE `order` > IFNULL(?, 0) AND (? IS NULL OR symbol = ?)", new BeanPropertyRowMapper<>(TradePositionView.class), oldId, symbol, symbol));
        }
        return views;
    }

    @Override
    public List<TradePositionDto> getAccountPositionTrades(Long accountId, String platform) throws ServiceException {
        List<TradePositionDto> dtos = new ArrayList<>();
        for (TradePositionView view : mapper.findByLoginAndPlatform(accountId, platform)) {
            TradePositionDto dto = new TradePositionDto();
            BeanUtils.copyProperties(view, dto);
            dtos.add(dto);
        }
        return dtos;
    }
}
