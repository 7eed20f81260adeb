/*
 * Manages country group type records. Adds, updates and deletes go through the repository inside
 * transactions that roll back on any exception. Paged search asks the mapper for a filtered total
 * and then for one page. A country may sit on only one record here: existsByCountry is checked on
 * add, and on update when the country changes. The paged and single lookups both turn rows into
 * DTOs with transformSearchListDto, and a missing row raises ServiceException with the key
 * info_not_found.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysCountryGroupTypeMapper;
import com.crm.manager.dao.repository.SysCountryGroupTypeRepository;
import com.crm.manager.service.SysCountryGroupTypeService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.country.group.type.SysCountryGroupTypeSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeAddEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeSearchListEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysCountryGroupTypeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysCountryGroupTypeServiceImpl implements SysCountryGroupTypeService {

    /**
     * Repository for the single-row lookups, the country existence check, inserts, saves and bulk
     * deletes.
     */
    @Autowired
    private SysCountryGroupTypeRepository sysCountryGroupTypeRepository;
    /**
     * Mapper for the filtered count and page queries, used only by searchPageList.
     */
    @Autowired
    private SysCountryGroupTypeMapper sysCountryGroupTypeMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysCountryGroupTypeAddEntity entity) throws ServiceException {
        // Rejects a second record with the same country before anything is written, so the
        // transaction has nothing to undo.
        if (sysCountryGroupTypeRepository.existsByCountry(entity.getCountry())) {
            throw ServiceException.exception("country_exist_error");
        }
        SysCountryGroupTypeTable table = new SysCountryGroupTypeTable();
        // Copies every same-named readable property from the request onto the new row; save then
        // inserts it.
        BeanUtils.copyProperties(entity, table);
        sysCountryGroupTypeRepository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysCountryGroupTypeUpdateEntity entity) throws ServiceException {
        // Loads the row to edit so that a missing id fails with info_not_found before any write.
        SysCountryGroupTypeTable table = sysCountryGroupTypeRepository.findFirstById(entity.getId());
        if (null == table) {
            throw ServiceException.exception("info_not_found");
        }
        // The duplicate lookup runs only when the country changes. A row holding X updated with X
        // skips it, because existsByCountry would find that same row. Updating it to Y fails if
        // another row already holds Y.
        if (!table.getCountry().equals(entity.getCountry()) && sysCountryGroupTypeRepository.existsByCountry(entity.getCountry())) {
            throw ServiceException.exception("country_exist_error");
        }
        // Same-named properties are copied even when their value is null, so a null field in the
        // request clears the stored value.
        BeanUtils.copyProperties(entity, table);
        sysCountryGroupTypeRepository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysCountryGroupTypeDeleteEntitys entitys) throws ServiceException {
        // Ids with no row are simply left out of the list, and deleteAll removes only the rows
        // that were found.
        List<SysCountryGroupTypeTable> tables = sysCountryGroupTypeRepository.findAllByIdIn(entitys.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        sysCountryGroupTypeRepository.deleteAll(tables);
    }

    @Override
    public ResultWithPagerDto<SysCountryGroupTypeSearchListDto> searchPageList(SysCountryGroupTypeSearchListEntity entity) throws ServiceException {
        Integer count = sysCountryGroupTypeMapper.countList(entity);
        // Page metadata is built from the request and the total before any rows are fetched, so
        // every return below carries it.
        PageDto pageDto = PageDto.format(entity, count);
        // A null or zero total skips the page query and returns the empty page.
        if (count != null && count > 0) {
            List<SysCountryGroupTypeTable> sysCountryGroupTypeTables = sysCountryGroupTypeMapper.pageList(entity);
            if (sysCountryGroupTypeTables != null && sysCountryGroupTypeTables.size() > 0) {
                List<SysCountryGroupTypeSearchListDto> sysCountryGroupTypeSearchListDtos = new ArrayList<>(sysCountryGroupTypeTables.size());
                // Converts each row in the order the mapper returned them.
                for (SysCountryGroupTypeTable sysCountryGroupTypeTable : sysCountryGroupTypeTables) {
                    SysCountryGroupTypeSearchListDto sysCountryGroupTypeSearchListDto = transformSearchListDto(sysCountryGroupTypeTable);
                    sysCountryGroupTypeSearchListDtos.add(sysCountryGroupTypeSearchListDto);
                }
                return ResultWithPagerDto.success(pageDto, sysCountryGroupTypeSearchListDtos);
            } else {
                // A positive count with no rows back returns the empty page.
                return ResultWithPagerDto.success(pageDto);
            }
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public SysCountryGroupTypeSearchListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // Single lookup by id; a missing row becomes info_not_found instead of a null result.
        SysCountryGroupTypeTable table = sysCountryGroupTypeRepository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        SysCountryGroupTypeSearchListDto sysCountryGroupTypeSearchListDto = transformSearchListDto(table);
        return sysCountryGroupTypeSearchListDto;
    }

    /**
     * Shallow property copy from row to DTO; only properties with matching names and assignable
     * types are carried over.
     */
    private SysCountryGroupTypeSearchListDto transformSearchListDto(SysCountryGroupTypeTable table) {
        SysCountryGroupTypeSearchListDto sysCountryGroupTypeSearchListDto = new SysCountryGroupTypeSearchListDto();
        BeanUtils.copyProperties(table, sysCountryGroupTypeSearchListDto);
        return sysCountryGroupTypeSearchListDto;
    }
}
