/*
 * Spring service for allocation roster area records offering add, delete, update, paged search,
 * single lookup and an unpaged list. The country value is held by the table as one comma-separated
 * string and exposed by the DTO as a list. Add and update join it after the general property copy,
 * and transformSearchListDto splits it back. Writes use the repository inside transactions that
 * roll back on any Exception; listing goes through the mapper's count and page queries.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomAllocationRosterAreaMapper;
import com.crm.manager.dao.repository.CustomAllocationRosterAreaRepository;
import com.crm.manager.service.CustomAllocationRosterAreaService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.area.CustomAllocationRosterAreaListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaAddEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaSearchEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterAreaTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomAllocationRosterAreaServiceImpl implements CustomAllocationRosterAreaService {

    @Autowired
    private CustomAllocationRosterAreaRepository repository;

    @Autowired
    private CustomAllocationRosterAreaMapper mapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomAllocationRosterAreaAddEntity entity) throws ServiceException {
        CustomAllocationRosterAreaTable table = new CustomAllocationRosterAreaTable();
        BeanUtils.copyProperties(entity, table);
        // Set after copyProperties so the joined string replaces whatever the copy left; for
        // example CN and US become "CN,US". A null country makes String.join throw
        // NullPointerException.
        table.setCountry(String.join(",", entity.getCountry()));
        repository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(CustomAllocationRosterAreaDeleteEntitys entity) throws ServiceException {
        //根据入参数量级评估，如果数量级较大，建议批量删除（mybatis批量删除）
        List<CustomAllocationRosterAreaTable> result = repository.findAllByIdIn(entity.getIds());
        // Only a null list is rejected; ids that match nothing give an empty list and deleteAll
        // removes nothing.
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(result);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(CustomAllocationRosterAreaUpdateEntity entity) throws ServiceException {
        CustomAllocationRosterAreaTable result = repository.findFirstById(entity.getId());
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        BeanUtils.copyProperties(entity, result);
        // Re-joins country after copyProperties has written every matching property, nulls
        // included, onto the loaded row.
        result.setCountry(String.join(",", entity.getCountry()));
        repository.save(result);
    }

    @Override
    public ResultWithPagerDto<CustomAllocationRosterAreaListDto> searchPageList(CustomAllocationRosterAreaSearchEntity entity) throws ServiceException {
        Integer count = mapper.countList(entity);
        PageDto page = PageDto.format(entity, count);
        // Null or non-positive totals return the formatted page without running the page query.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(page);
        }

        List<CustomAllocationRosterAreaTable> result = mapper.pageList(entity);
        // A positive count with no rows returned returns the empty page.
        if (result == null || result.size() <= 0) {
            return ResultWithPagerDto.success(page);
        }

        // Each row passes through transformSearchListDto, which also splits its country string
        // into a list.
        List<CustomAllocationRosterAreaListDto> dataDtoList = new ArrayList<>(result.size());
        for (CustomAllocationRosterAreaTable dataTable : result) {
            CustomAllocationRosterAreaListDto dataDto = transformSearchListDto(dataTable);
            dataDtoList.add(dataDto);
        }
        return ResultWithPagerDto.success(page, dataDtoList);
    }

    @Override
    public CustomAllocationRosterAreaListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        CustomAllocationRosterAreaTable result = repository.getFirstById(entity.getId());
        if (result == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transformSearchListDto(result);
    }

    @Override
    public List<CustomAllocationRosterAreaListDto> getAllList(CustomAllocationRosterAreaSearchEntity entity) {
        // Clears paging on the caller's own entity before reusing the page query, so the mapper
        // receives no page value and the change is visible to the caller afterwards.
        entity.setPage(null);
        List<CustomAllocationRosterAreaTable> result = mapper.pageList(entity);
        // No null check here: a null result from pageList throws NullPointerException at size().
        List<CustomAllocationRosterAreaListDto> dtos = new ArrayList<>(result.size());
        for (CustomAllocationRosterAreaTable table : result) {
            CustomAllocationRosterAreaListDto dto = transformSearchListDto(table);
            dtos.add(dto);
        }
        return dtos;
    }

    private CustomAllocationRosterAreaListDto transformSearchListDto(CustomAllocationRosterAreaTable result) {
        CustomAllocationRosterAreaListDto dto = new CustomAllocationRosterAreaListDto();
        BeanUtils.copyProperties(result, dto);
        // Splits on commas: "CN,US" becomes [CN, US], an empty string yields a one-element list
        // holding "", and a null country throws. Arrays.asList returns a fixed-size list.
        dto.setCountry(Arrays.asList(result.getCountry().split(",")));
        return dto;
    }
}
