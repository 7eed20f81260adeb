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

/**
 * Country group types are kept one per country. Each write runs in one transaction that rolls back
 * on any exception.
 */
@Service
public class SysCountryGroupTypeServiceImpl implements SysCountryGroupTypeService {

    @Autowired
    private SysCountryGroupTypeRepository sysBankRepository;
    @Autowired
    private SysCountryGroupTypeMapper sysBankMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysCountryGroupTypeAddEntity entity) throws ServiceException {
        // A second row for an existing country is rejected before anything is saved.
        if (sysBankRepository.existsByCountry(entity.getCountry())) {
            throw ServiceException.exception("country_exist_error");
        }
        SysCountryGroupTypeTable table = new SysCountryGroupTypeTable();
        BeanUtils.copyProperties(entity, table);
        sysBankRepository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysCountryGroupTypeUpdateEntity entity) throws ServiceException {
        SysCountryGroupTypeTable table = sysBankRepository.findFirstById(entity.getId());
        if (null == table) {
            throw ServiceException.exception("info_not_found");
        }
        // Uniqueness is rechecked only when the country changes, so resaving a row with its own
        // country does not collide with itself.
        if (!table.getCountry().equals(entity.getCountry()) && sysBankRepository.existsByCountry(entity.getCountry())) {
            throw ServiceException.exception("country_exist_error");
        }
        // BeanUtils.copyProperties also copies null values, so a property left null in the request
        // clears the stored one.
        BeanUtils.copyProperties(entity, table);
        sysBankRepository.save(table);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysCountryGroupTypeDeleteEntitys entitys) throws ServiceException {
        List<SysCountryGroupTypeTable> tables = sysBankRepository.findAllByIdIn(entitys.getIds());
        // Only a null list is rejected here. An empty match list goes on to delete.
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }
        sysBankRepository.deleteAll(tables);
    }

    @Override
    public ResultWithPagerDto<SysCountryGroupTypeSearchListDto> searchPageList(SysCountryGroupTypeSearchListEntity entity) throws ServiceException {
        Integer count = sysBankMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        // With a null or zero count, pageList is never queried and only the page info is returned.
        if (count != null && count > 0) {
            List<SysCountryGroupTypeTable> sysBankTables = sysBankMapper.pageList(entity);
            if (sysBankTables != null && sysBankTables.size() > 0) {
                List<SysCountryGroupTypeSearchListDto> sysBankSearchListDtos = new ArrayList<>(sysBankTables.size());
                for (SysCountryGroupTypeTable sysBankTable : sysBankTables) {
                    SysCountryGroupTypeSearchListDto sysConfigSearchDto = transformSearchListDto(sysBankTable);
                    sysBankSearchListDtos.add(sysConfigSearchDto);
                }
                return ResultWithPagerDto.success(pageDto, sysBankSearchListDtos);
            } else {
                // A positive count with no rows back returns the empty page.
                return ResultWithPagerDto.success(pageDto);
            }
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public SysCountryGroupTypeSearchListDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // An unknown id gives info_not_found rather than a null result.
        SysCountryGroupTypeTable table = sysBankRepository.getFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        SysCountryGroupTypeSearchListDto sysBankSearchListDto = transformSearchListDto(table);
        return sysBankSearchListDto;
    }

    private SysCountryGroupTypeSearchListDto transformSearchListDto(SysCountryGroupTypeTable table) {
        SysCountryGroupTypeSearchListDto sysBankSearchListDto = new SysCountryGroupTypeSearchListDto();
        BeanUtils.copyProperties(table, sysBankSearchListDto);
        return sysBankSearchListDto;
    }
}
