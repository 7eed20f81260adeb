/*
 * Spring service for custom group interest free records covering add, delete by ids, update by id,
 * paged search and single lookup. Add, delete, update and single lookup go through the repository,
 * each write in a transaction that rolls back on any Exception. Paged search goes through the
 * mapper in two steps, a count and then a page query. Table rows become list DTOs in one helper,
 * so paged and single results share the same mapping.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomGroupInterestFreeMapper;
import com.crm.manager.dao.repository.CustomGroupInterestFreeRepository;
import com.crm.manager.service.CustomGroupInterestFreeService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.free.CustomGroupInterestFreeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeAddEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeSearchEntity;
import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupInterestFreeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomGroupInterestFreeServiceImpl implements CustomGroupInterestFreeService {

    @Autowired
    private CustomGroupInterestFreeRepository repository;

    @Autowired
    private CustomGroupInterestFreeMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomGroupInterestFreeAddEntity entity) throws ServiceException {
        CustomGroupInterestFreeTable table = new CustomGroupInterestFreeTable();
        // Spring BeanUtils copies matching properties by name and type; the table object's
        // defaults remain for the rest.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(CustomGroupInterestFreeDeleteEntitys entity) throws ServiceException {
        //根据入参数量级评估，如果数量级较大，建议批量删除（mybatis批量删除）
        List<CustomGroupInterestFreeTable> result = repository.findAllByIdIn(entity.getIds());
        // The guard covers only a null list; an id list matching no rows still reaches deleteAll
        // as an empty list.
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(CustomGroupInterestFreeUpdateEntity entity) throws ServiceException {
        CustomGroupInterestFreeTable result = repository.findFirstById(entity.getId());
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Null properties on the update entity are copied too, replacing stored values before the
        // row is saved.
        BeanUtils.copyProperties(entity, result);
        repository.save(result);
    }

    @Override
    public ResultWithPagerDto<CustomGroupInterestFreeListDto> searchPageList(CustomGroupInterestFreeSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        // The page descriptor is built before the zero check so the empty result still reports
        // paging.
        PageDto page = PageDto.format(entity, count);
        // For example a count of 0 returns the page alone and the page query never runs.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(page);
        }

        List<CustomGroupInterestFreeTable> result = mapper.pageList(entity);
        // A positive count with no rows returned returns the empty page.
        if (result == null || result.size() <= 0) {
            return ResultWithPagerDto.success(page);
        }
        // Pre-sized to the fetched row count; rows keep the mapper's order.
        List<CustomGroupInterestFreeListDto> dataDtoList = new ArrayList<>(result.size());
        for (CustomGroupInterestFreeTable dataTable : result) {
            CustomGroupInterestFreeListDto dataDto = transformSearchListDto(dataTable);
            dataDtoList.add(dataDto);
        }
        return ResultWithPagerDto.success(page, dataDtoList);
    }

    @Override
    public CustomGroupInterestFreeListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        CustomGroupInterestFreeTable result = repository.getFirstById(entity.getId());
        // A missing id raises info_not_found instead of returning null.
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transformSearchListDto(result);
    }

    /**
     * Plain property copy from row to DTO, used by both searchPageList and searchSingle.
     */
    private CustomGroupInterestFreeListDto transformSearchListDto(CustomGroupInterestFreeTable result) {
        CustomGroupInterestFreeListDto dto = new CustomGroupInterestFreeListDto();
        BeanUtils.copyProperties(result, dto);
        return dto;
    }
}
