/*
 * Creates, updates, deletes and searches custom group type records: writes and single lookups go
 * through the repository, while the paged search uses the mapper for both the row count and the
 * page of rows. Entities become table rows, and rows become DTOs, through Spring
 * BeanUtils.copyProperties, which matches properties by name and type. Add, update and delete run
 * in transactions that roll back on any exception.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomGroupTypeMapper;
import com.crm.manager.dao.repository.CustomGroupTypeRepository;
import com.crm.manager.service.CustomGroupTypeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.group.type.CustomGroupTypeDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeAddEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeDeleteEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeSearchEntity;
import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupTypeTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomGroupTypeServiceImpl implements CustomGroupTypeService {
    @Autowired
    private CustomGroupTypeRepository customGroupRepository;

    @Autowired
    private CustomGroupTypeMapper customGroupTypeMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomGroupTypeAddEntity entity) throws Exception {
        CustomGroupTypeTable customGroupTypeTable = new CustomGroupTypeTable();
        // Only properties present on both classes with compatible types are copied; everything
        // else on the new row keeps its default.
        BeanUtils.copyProperties(entity, customGroupTypeTable);
        customGroupRepository.save(customGroupTypeTable);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(CustomGroupTypeUpdateEntity entity) throws Exception {
        CustomGroupTypeTable customGroupTypeTable = customGroupRepository.findById(entity.getId()).orElse(null);
        if (customGroupTypeTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // copyProperties copies null values too, so a field left null in the update entity
        // overwrites the stored value instead of keeping it.
        BeanUtils.copyProperties(entity, customGroupTypeTable);
        customGroupRepository.save(customGroupTypeTable);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(CustomGroupTypeDeleteEntity entity) throws Exception {
        // Only a null result counts as not found; an empty list reaches deleteAll and deletes
        // nothing.
        List<CustomGroupTypeTable> customGroupTypeTables = customGroupRepository.findAllByIdIn(entity.getIds());
        if (customGroupTypeTables == null) {
            throw ServiceException.exception("info_not_found");
        }
        customGroupRepository.deleteAll(customGroupTypeTables);
    }

    @Override
    public ResultWithPagerDto<CustomGroupTypeDto> searchPageList(CustomGroupTypeSearchEntity entity) throws Exception {
        // The count is taken first so FormatPage can build the page info, and the row query runs
        // only for a nonzero count; a zero count returns the page info with no list.
        Integer count = customGroupTypeMapper.countList(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        if (count > 0 || (count != null && count != 0)) {
            List<CustomGroupTypeTable> customGroupTypeTables = customGroupTypeMapper.pageList(entity);
            // A nonzero count with no rows for the requested page returns the empty page.
            if (customGroupTypeTables != null && customGroupTypeTables.size() > 0) {
                List<CustomGroupTypeDto> customGroupTypeDtos = new ArrayList<>(customGroupTypeTables.size());
                for (CustomGroupTypeTable customGroupTypeTable : customGroupTypeTables) {
                    CustomGroupTypeDto customGroupTypeDto = transform(customGroupTypeTable);
                    customGroupTypeDtos.add(customGroupTypeDto);
                }
                return ResultWithPagerDto.success(pageDto, customGroupTypeDtos);
            } else {
                return ResultWithPagerDto.success(pageDto);
            }
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public BaseResultDto<CustomGroupTypeDto> searchSingle(SingleLongEntity entity) throws Exception {
        // A missing id throws info_not_found instead of returning an empty result.
        CustomGroupTypeTable customGroupTypeTable = customGroupRepository.getFirstById(entity.getId());
        if (customGroupTypeTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        CustomGroupTypeDto customGroupTypeDto = new CustomGroupTypeDto();
        BeanUtils.copyProperties(customGroupTypeTable, customGroupTypeDto);
        return BaseResultDto.success(customGroupTypeDto);
    }

    @Override
    public BaseResultDto<List<CustomGroupTypeDto>> getList() throws Exception {
        // Every row with a non-null id is returned without paging, and an empty table yields an
        // empty list.
        List<CustomGroupTypeTable> tables = customGroupRepository.getAllByIdIsNotNull();
        List<CustomGroupTypeDto> dtos = new ArrayList<>();
        tables.forEach(value -> {
            CustomGroupTypeDto customGroupTypeDto = new CustomGroupTypeDto();
            BeanUtils.copyProperties(value, customGroupTypeDto);
            dtos.add(customGroupTypeDto);
        });
        return BaseResultDto.success(dtos);
    }

    /**
     * searchSingle and getList repeat this copy inline, so a change to the mapping has to be made
     * in all three places.
     */
    private CustomGroupTypeDto transform(CustomGroupTypeTable customGroupTypeTable) {
        CustomGroupTypeDto customGroupTypeDto = new CustomGroupTypeDto();
        BeanUtils.copyProperties(customGroupTypeTable, customGroupTypeDto);
        return customGroupTypeDto;
    }
}
