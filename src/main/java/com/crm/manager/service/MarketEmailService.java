package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomGetEmailDto;
import com.crm.rely.backend.core.dto.market.email.MarketEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.email.MarketEmailAddEntity;
import com.crm.rely.backend.core.entity.market.email.MarketEmailSearchPageEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 邮件相关业务
 */
public interface MarketEmailService {
    /**
     * 添加
     */
    void add(MarketEmailAddEntity entity, List<CustomGetEmailDto> emails) throws ServiceException;

    /**
     * 获取搜索分页
     */
    ResultWithPagerDto<MarketEmailListDto> searchPageList(MarketEmailSearchPageEntity entity) throws Exception;

    /**
     * 获取搜索单条
     */
    MarketEmailListDto searchSingle(SingleLongEntity entity) throws Exception;
}
