/*
 * Spring service that adds, deletes, updates and searches agent custom exclude records. Writes and
 * single-record reads go through the repository, while paged listing goes through the mapper as a
 * count query followed by a page query. Data moves between request entities, table rows and list
 * DTOs by Spring BeanUtils property copying, which matches properties by name and compatible type.
 * Each write method runs in a transaction that rolls back on any Exception, checked ones included.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.AgentCustomExcludeMapper;
import com.crm.manager.dao.repository.AgentCustomExcludeRepository;
import com.crm.manager.service.AgentCustomExcludeService;
import com.crm.rely.backend.core.dto.agent.exclude.AgentCustomExcludeListDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeAddEntity;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeDeleteEntitys;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeSearchEntity;
import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeUpdateEntity;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.pojo.table.AgentCustomExcludeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AgentCustomExcludeServiceImpl implements AgentCustomExcludeService {

    @Autowired
    private AgentCustomExcludeMapper mapper;

    @Autowired
    private AgentCustomExcludeRepository repository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(AgentCustomExcludeAddEntity entity) throws ServiceException {
        AgentCustomExcludeTable table = new AgentCustomExcludeTable();
        // Copies only same-named, type-compatible properties into a fresh row; anything the add
        // entity lacks stays at the table object's default before save.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(AgentCustomExcludeDeleteEntitys entity) throws ServiceException {
        //根据入参数量级评估，如果数量级较大，建议批量删除（mybatis批量删除）
        List<AgentCustomExcludeTable> result = repository.findAllByIdIn(entity.getIds());
        // Only a null list is rejected; when none of the ids match, an empty list passes and
        // deleteAll runs with nothing to remove.
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(AgentCustomExcludeUpdateEntity entity) throws ServiceException {
        AgentCustomExcludeTable result = repository.findFirstById(entity.getId());
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Spring's copyProperties also copies null values, so any matching property left null on
        // the update entity overwrites the stored value before save.
        BeanUtils.copyProperties(entity, result);
        repository.save(result);
    }

    @Override
    public ResultWithPagerDto<AgentCustomExcludeListDto> searchPageList(AgentCustomExcludeSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        // The page descriptor is built from the request and the total before the zero check, so
        // even an empty answer carries paging information.
        PageDto page = PageDto.format(entity, count);
        // A null or non-positive count skips the page query; for example count 0 returns the page
        // with no data and mapper.pageList is never called.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(page);
        }

        List<AgentCustomExcludeTable> result = mapper.pageList(entity);
        // A positive count with no rows returned returns the empty page.
        if (result == null || result.size() <= 0) {
            return ResultWithPagerDto.success(page);
        }
        // Sized to the fetched rows so the list does not grow while each row is converted in
        // order.
        List<AgentCustomExcludeListDto> dataDtoList = new ArrayList<>(result.size());
        for (AgentCustomExcludeTable dataTable : result) {
            AgentCustomExcludeListDto dataDto = transformSearchListDto(dataTable);
            dataDtoList.add(dataDto);
        }
        return ResultWithPagerDto.success(page, dataDtoList);
    }

    @Override
    public AgentCustomExcludeListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        AgentCustomExcludeTable result = repository.getFirstById(entity.getId());
        // A missing id is reported as info_not_found rather than returning null.
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transformSearchListDto(result);
    }

    /**
     * Shared by searchPageList and searchSingle, so both paths return the same DTO shape from one
     * copy step.
     */
    private AgentCustomExcludeListDto transformSearchListDto(AgentCustomExcludeTable result) {
        AgentCustomExcludeListDto dto = new AgentCustomExcludeListDto();
        BeanUtils.copyProperties(result, dto);
        return dto;
    }
}
