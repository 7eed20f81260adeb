/*
 * Provides create, update, delete and lookup for sales reward robot records. Writes go through the
 * repository inside transactions that roll back on any exception. The paged list uses the mapper
 * for both the count and the page query. Incoming entities are copied onto table rows by matching
 * property names, and both read paths turn rows into list DTOs with transformSearchListDto.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesRewardRobotMapper;
import com.crm.manager.dao.repository.SalesRewardRobotRepository;
import com.crm.manager.service.SalesRewardRobotService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardRobotListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotDeleteEntitys;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SalesRewardRobotTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SalesRewardRobotServiceImpl implements SalesRewardRobotService {
    /**
     * The repository handles saves, deletes and single-row reads.
     */
    @Autowired
    private SalesRewardRobotRepository repository;
    /**
     * The mapper serves only the count and the page query of searchPageList.
     */
    @Autowired
    private SalesRewardRobotMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SalesRewardRobotAddEntity entity) throws ServiceException {
        SalesRewardRobotTable table = new SalesRewardRobotTable();
        // Only properties whose names match are copied; anything the add entity lacks keeps the
        // table object's default.
        BeanUtils.copyProperties(entity,table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SalesRewardRobotDeleteEntitys entity) throws ServiceException {
        // Only the rows found for the given ids are deleted, so ids that match nothing are passed
        // over.
        List<SalesRewardRobotTable> tables = repository.findAllByIdIn(entity.getIds());
        if(tables == null){
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SalesRewardRobotUpdateEntity entity) throws ServiceException {
        SalesRewardRobotTable table = repository.findFirstById(entity.getId());
        if(table == null){
            throw ServiceException.exception("info_not_found");
        }
        // copyProperties also copies null values from the update entity, so each field it holds,
        // set or not, replaces the stored value before the save.
        BeanUtils.copyProperties(entity,table);
        repository.save(table);
    }

    @Override
    public ResultWithPagerDto<SalesRewardRobotListDto> searchPageList(SalesRewardRobotSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        // The pager is formatted from the search entity and count before the count is checked, so
        // empty results still carry it.
        PageDto pageDto = PageDto.format(entity,count);
        if(count == null || count <= 0){
            return ResultWithPagerDto.success(pageDto);
        }
        List<SalesRewardRobotTable> tables = mapper.pageList(entity);
        // A second guard covers a page query that returns nothing even though the count was
        // positive.
        if(tables == null || tables.size() <= 0){
            return ResultWithPagerDto.success(pageDto);
        }
        List<SalesRewardRobotListDto> salesRewardRobotListDtos = new ArrayList<>(tables.size());
        for(SalesRewardRobotTable salesRewardRobotTable : tables){
            SalesRewardRobotListDto salesRewardRobotListDto = transformSearchListDto(salesRewardRobotTable);
            salesRewardRobotListDtos.add(salesRewardRobotListDto);
        }
        return ResultWithPagerDto.success(pageDto,salesRewardRobotListDtos);
    }

    @Override
    public SalesRewardRobotListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // A missing id is reported as info_not_found rather than as an empty DTO.
        SalesRewardRobotTable table = repository.getFirstById(entity.getId());
        if(table == null){
            throw ServiceException.exception("info_not_found");
        }
        return transformSearchListDto(table);
    }

    /**
     * Rows are mapped by a plain property copy with no derived fields.
     */
    private SalesRewardRobotListDto transformSearchListDto(SalesRewardRobotTable salesRewardRobotTable){
        SalesRewardRobotListDto salesRewardRobotListDto = new SalesRewardRobotListDto();
        BeanUtils.copyProperties(salesRewardRobotTable,salesRewardRobotListDto);
        return salesRewardRobotListDto;
    }
}
