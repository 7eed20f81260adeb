package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.completion.CustomLoginCompletionListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionAddEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * 用户修改归属代理记录表Service
 */
public interface CustomLoginCompletionService {

    /**
    * 新增
    *
    * @param addEntity 用户修改归属代理记录表新增Entity
    * @throws ServiceException 服务层异常
    */
    void add(CustomLoginCompletionAddEntity addEntity) throws ServiceException;

    /**
    * 批量删除
    *
    * @param deleteEntitys 用户修改归属代理记录表批量删除Entity
    * @throws ServiceException 服务层异常
    */
    void delete(CustomLoginCompletionDeleteEntitys deleteEntitys) throws ServiceException;

    /**
    * 更新
    *
    * @param updateEntity 用户修改归属代理记录表修改Entity
    * @throws ServiceException 服务层异常
    */
    void update(CustomLoginCompletionUpdateEntity updateEntity) throws ServiceException;

    /**
    * 获取分页列表
    *
    * @param searchEntity 用户修改归属代理记录表查询Entity
    * @return ResultWithPagerDto 用户修改归属代理记录列表分页数据Dto
    * @throws ServiceException 服务层异常
    */
    ResultWithPagerDto<CustomLoginCompletionListDto> searchPageList(CustomLoginCompletionSearchEntity searchEntity) throws ServiceException;

    /**
    * 获取单条信息
    *
    * @param idEntity 用户修改归属代理记录表单条查询主键id
    * @return CustomLoginCompletionListDto 用户修改归属代理记录列表数据Dto
    * @throws ServiceException 服务层异常
    */
    CustomLoginCompletionListDto searchSingle(SingleLongEntity idEntity) throws ServiceException;

    /**
     * 新增多个用户修改代理记录
     *
     * @param addEntity 列表
     * @throws ServiceException 服务层异常
     */
    void adds(List<CustomLoginCompletionAddEntity> addEntity) throws ServiceException;
}
