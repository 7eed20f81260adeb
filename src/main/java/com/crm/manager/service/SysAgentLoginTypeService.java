/*
 * Declares the service for agent login-type records. add, delete and update each take their own
 * entity type, and existByAgentId answers a yes/no check for one agent id. Two queries return
 * SysAgentLoginTypeListDto, either as a page or as a single row. Every method declares
 * ServiceException, so callers must catch or propagate it.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.logintype.SysAgentLoginTypeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeAddEntity;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.agent.logintype.SysAgentLoginTypeUpdateEntity;
import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * The paged search reuses SysLoginTypeSearchEntity from the system.logintype package rather than
 * an agent-specific search type, even though its rows are agent-specific list DTOs.
 */
public interface SysAgentLoginTypeService {

    /**
     * 新增
     *
     * @param add
     */
    void add(SysAgentLoginTypeAddEntity add) throws ServiceException;


    /**
     * 删除
     *
     * @param deleteEntity
     */
    void delete(SysAgentLoginTypeDeleteEntitys deleteEntity) throws ServiceException;

    /**
     * 修改
     *
     * @param updateEntity
     */
    void update(SysAgentLoginTypeUpdateEntity updateEntity) throws ServiceException;

    /**
     * 该代理存不存在
     *
     * @param agentId
     * @return
     * @throws ServiceException
     */
    boolean existByAgentId(Long agentId) throws ServiceException;


    /**
     * 查询 分页
     *
     * @param searchEntity
     * @return
     */
    ResultWithPagerDto<SysAgentLoginTypeListDto> searchPageList(SysLoginTypeSearchEntity searchEntity) throws ServiceException;

    /**
     * Returns one row as SysAgentLoginTypeListDto, the same type searchPageList pages over,
     * selected by a SingleLongEntity rather than a search entity.
     */
    SysAgentLoginTypeListDto searchSingle(SingleLongEntity entity) throws ServiceException;


}
