package com.crm.manager.service;

import com.crm.rely.backend.core.dto.agent.exclude.AgentCustomExcludeListDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeAddEntity;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeDeleteEntitys;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeSearchEntity;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * 代理商排除用户表Service
 */
public interface AgentCustomExcludeService {

    /**
    * 新增
    *
    * @param addEntity 代理商排除用户表新增Entity
    * @throws ServiceException 服务层异常
    */
    void add(AgentCustomExcludeAddEntity addEntity) throws ServiceException;

    /**
    * 批量删除
    *
    * @param deleteEntitys 代理商排除用户表批量删除Entity
    * @throws ServiceException 服务层异常
    */
    void delete(AgentCustomExcludeDeleteEntitys deleteEntitys) throws ServiceException;

    /**
    * 更新
    *
    * @param updateEntity 代理商排除用户表修改Entity
    * @throws ServiceException 服务层异常
    */
    void update(AgentCustomExcludeUpdateEntity updateEntity) throws ServiceException;

    /**
    * 获取分页列表
    *
    * @param searchEntity 代理商排除用户表查询Entity
    * @return ResultWithPagerDto 列表分页数据Dto
    * @throws ServiceException 服务层异常
    */
    ResultWithPagerDto<AgentCustomExcludeListDto> searchPageList(AgentCustomExcludeSearchEntity searchEntity) throws ServiceException;

    /**
    * 获取单条信息
    *
    * @param idEntity 代理商排除用户表单条查询主键id
    * @return AgentCustomExcludeListDto 列表数据Dto
    * @throws ServiceException 服务层异常
    */
    AgentCustomExcludeListDto searchSingle(SingleLongEntity idEntity) throws ServiceException;
}
