/*
 * Serves one POST endpoint, /trade/position/list, which returns the positions of one account. It
 * passes the login and platform from the request body to TradePositionService.
 */
package com.crm.manager.controller;

import com.crm.manager.service.TradePositionService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.trade.TradePositionDto;
import com.crm.rely.backend.model.entity.trade.TradeLoginEntity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/trade/position")
public class TradePositionController {
    @Autowired
    private TradePositionService tradePositionService;
    @PostMapping("/list")
    public BaseResultDto<List<TradePositionDto>> positionList(@RequestBody @Validated TradeLoginEntity entity) throws ServiceException {
        return BaseResultDto.success(tradePositionService.getAccountPositionTrades(entity.getLogin(),entity.getPlatform()));
    }
}
