package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.free.CustomGroupInterestFreeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeAddEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeSearchEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 利息返还计息周期表Service
 */
public interface CustomGroupInterestFreeService {

    /**
    * 新增
    *
    * @param addEntity 利息返还计息周期表新增Entity
    * @throws ServiceException 服务层异常
    */
    void add(CustomGroupInterestFreeAddEntity addEntity) throws ServiceException;

    /**
    * 批量删除
    *
    * @param deleteEntitys 利息返还计息周期表批量删除Entity
    * @throws ServiceException 服务层异常
    */
    void delete(CustomGroupInterestFreeDeleteEntitys deleteEntitys) throws ServiceException;

    /**
    * 更新
    *
    * @param updateEntity 利息返还计息周期表修改Entity
    * @throws ServiceException 服务层异常
    */
    void update(CustomGroupInterestFreeUpdateEntity updateEntity) throws ServiceException;

    /**
    * 获取分页列表
    *
    * @param searchEntity 利息返还计息周期表查询Entity
    * @return ResultWithPagerDto 利息返还计息周期列表分页数据Dto
    * @throws ServiceException 服务层异常
    */
    ResultWithPagerDto<CustomGroupInterestFreeListDto> searchPageList(CustomGroupInterestFreeSearchEntity searchEntity) throws ServiceException;

    /**
    * 获取单条信息
    *
    * @param idEntity 利息返还计息周期表单条查询主键id
    * @return CustomGroupInterestFreeListDto 利息返还计息周期列表数据Dto
    * @throws ServiceException 服务层异常
    */
    CustomGroupInterestFreeListDto searchSingle(SingleLongEntity idEntity) throws ServiceException;
}
