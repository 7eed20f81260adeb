package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.config.tradedate.SysTradeDateConfigListDto;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigAddEntity;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigDeleteEntitys;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigSearchEntity;
import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 开收盘时间接口
 */
public interface SysTradeDateConfigService {

    /**
     * 新增 参数 SysTradeDateConfigAddEntity
     *
     * @param add
     */
    void add(SysTradeDateConfigAddEntity add) throws ServiceException;


    /**
     * 删除 参数 SysTradeDateConfigDeleteEntitys
     *
     * @param deleteEntity
     */
    void delete(SysTradeDateConfigDeleteEntitys deleteEntity) throws ServiceException;

    /**
     * 修改 参数 SysTradeDateConfigUpdateEntity
     *
     * @param updateEntity
     */
    void update(SysTradeDateConfigUpdateEntity updateEntity) throws ServiceException;

    /**
     * 查询 分页
     *
     * @param searchEntity
     * @return
     */
    ResultWithPagerDto<SysTradeDateConfigListDto> searchPageList(SysTradeDateConfigSearchEntity searchEntity) throws ServiceException;

}
