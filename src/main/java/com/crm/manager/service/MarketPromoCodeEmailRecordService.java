package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.MarketEmailStatusNumberDto;
import com.crm.rely.backend.core.dto.market.promo.code.email.record.MarketPromoCodeEmailRecordListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.record.MarketPromoCodeEmailRecordStatusNumberEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * PROMO CODE 发送记录相关业务
 */
public interface MarketPromoCodeEmailRecordService {
    /**
     * 添加
     */
    void add(List<MarketPromoCodeEmailRecordAddEntity> entities) throws ServiceException;

    /**
     * 补发
     */
    BaseResultDto supplementSend(SingleLongEntity entity) throws Exception;

    /**
     * 获取搜索分页
     */
    ResultWithPagerDto<MarketPromoCodeEmailRecordListDto> searchPageList(MarketPromoCodeEmailRecordSearchPageEntity entity) throws Exception;

    /**
     * 获取搜索单条
     */
    MarketPromoCodeEmailRecordListDto searchSingle(SingleLongEntity entity) throws Exception;

    /**
     * 统计状态数量
     */
    MarketEmailStatusNumberDto statusNumber(MarketPromoCodeEmailRecordStatusNumberEntity entity) throws ServiceException;
}
