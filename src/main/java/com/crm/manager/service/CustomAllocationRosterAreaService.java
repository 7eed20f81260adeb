package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.area.CustomAllocationRosterAreaListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaAddEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaSearchEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 自定义分配客户名单国家表Service
 */
public interface CustomAllocationRosterAreaService {

    /**
    * 新增
    *
    * @param addEntity 自定义分配客户名单国家表新增Entity
    * @throws ServiceException 服务层异常
    */
    void add(CustomAllocationRosterAreaAddEntity addEntity) throws ServiceException;

    /**
    * 批量删除
    *
    * @param deleteEntitys 自定义分配客户名单国家表批量删除Entity
    * @throws ServiceException 服务层异常
    */
    void delete(CustomAllocationRosterAreaDeleteEntitys deleteEntitys) throws ServiceException;

    /**
    * 更新
    *
    * @param updateEntity 自定义分配客户名单国家表修改Entity
    * @throws ServiceException 服务层异常
    */
    void update(CustomAllocationRosterAreaUpdateEntity updateEntity) throws ServiceException;

    /**
    * 获取分页列表
    *
    * @param searchEntity 自定义分配客户名单国家表查询Entity
    * @return ResultWithPagerDto 列表分页数据Dto
    * @throws ServiceException 服务层异常
    */
    ResultWithPagerDto<CustomAllocationRosterAreaListDto> searchPageList(CustomAllocationRosterAreaSearchEntity searchEntity) throws ServiceException;

    /**
    * 获取单条信息
    *
    * @param idEntity 自定义分配客户名单国家表单条查询主键id
    * @return CustomAllocationRosterAreaListDto 列表数据Dto
    * @throws ServiceException 服务层异常
    */
    CustomAllocationRosterAreaListDto searchSingle(SingleLongEntity idEntity) throws ServiceException;

    /**
     * 获取全部列表
     *
     * @param searchEntity 自定义分配客户名单国家表查询Entity
     * @return List 列表数据Dto
     */
    List<CustomAllocationRosterAreaListDto> getAllList(CustomAllocationRosterAreaSearchEntity searchEntity);
}
