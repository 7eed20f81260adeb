package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.MarketEmailStatusNumberDto;
import com.crm.rely.backend.core.dto.market.email.record.MarketEmailRecordListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordAddEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.record.MarketEmailRecordStatusNumberEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 邮件发送记录相关业务
 */
public interface MarketEmailRecordService {
    /**
     * 添加
     */
    void add(List<MarketEmailRecordAddEntity> entities) throws ServiceException;

    /**
     * 补发
     */
    BaseResultDto supplementSend(SingleLongEntity entity) throws Exception;

    /**
     * 获取搜索分页
     */
    ResultWithPagerDto<MarketEmailRecordListDto> searchPageList(MarketEmailRecordSearchPageEntity entity) throws Exception;

    /**
     * 获取搜索单条
     */
    MarketEmailRecordListDto searchSingle(SingleLongEntity entity) throws Exception;

    /**
     * 统计状态数量
     */
    MarketEmailStatusNumberDto statusNumber(MarketEmailRecordStatusNumberEntity entity) throws ServiceException;
}
