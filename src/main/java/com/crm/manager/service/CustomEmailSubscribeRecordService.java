package com.crm.manager.service;

import com.crm.manager.dto.export.CustomEmailSubscribeRecordExportDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.custom.email.subscribe.record.CustomEmailSubscribeRecordSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomEmailSubscribeRecordView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 邮件订阅记录表Service
 */
public interface CustomEmailSubscribeRecordService {

    /**
     * 获取分页列表
     *
     * @param searchEntity 邮件订阅记录表查询Entity
     * @return ResultWithPagerDto 列表分页数据Dto
     * @throws ServiceException 服务层异常
     */
    ResultWithPagerDto<CustomEmailSubscribeRecordView> searchPageList(CustomEmailSubscribeRecordSearchEntity searchEntity) throws ServiceException;

    /**
     * 导出列表
     *
     * @param searchEntity 邮件订阅记录表查询Entity
     * @return List 导出数据Dto
     * @throws ServiceException 服务层异常
     */
    List<CustomEmailSubscribeRecordExportDto> export(CustomEmailSubscribeRecordSearchEntity searchEntity) throws ServiceException;
}
