package com.crm.manager.service;

import com.crm.rely.backend.core.dto.agent.point.AgentPointUnionSpecificDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.point.AgentPointUnionSpecificListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
 * Read-only lookups. The list query returns a paged wrapper around a List. The single lookup takes
 * a bare Long id, not an id entity.
 */
public interface AgentPointUnionSpecificService {

    /**
     * 查询前台列表
     *
     * @param listEntity 查询Entity
     * @return 分页列表数据
     * @throws ServiceException 服务层异常
     */
    public BaseResultWithPagerDto<List<AgentPointUnionSpecificDto>> searchList(AgentPointUnionSpecificListEntity listEntity) throws ServiceException;

    /**
     * 查询指定ID
     *
     * @param id 主键id
     * @return 单条数据Dto
     * @throws ServiceException 服务层异常
     */
    public AgentPointUnionSpecificDto searchSingle(Long id) throws ServiceException;
}
