/*
 * Stores push message records and serves them in three read shapes: a counted page, a single
 * record by id, and an unpaged list returned as a map keyed by the record id in string form.
 * Writes go through the repository in transactions that roll back on any exception. Reads go
 * through the mapper, except the single lookup, which uses the repository. Delete does not fail
 * when none of the ids is found. Every read converts rows with transform, a property copy from the
 * table row to the search DTO.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysPushMassageMapper;
import com.crm.manager.dao.repository.SysPushMassageRepository;
import com.crm.manager.service.SysPushMassageService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.push.massage.SysPushMassageSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageAddEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageDeleteEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageSearchEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageSearchPageEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysPushMassageTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysPushMassageServiceImpl implements SysPushMassageService {

    /**
     * Repository for id lookups, inserts, saves and deletes.
     */
    @Autowired
    private SysPushMassageRepository sysPushMassageRepository;
    /**
     * Mapper for the count, page and unpaged list queries.
     */
    @Autowired
    private SysPushMassageMapper sysPushMassageMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(SysPushMassageAddEntity entity) throws ServiceException {
        SysPushMassageTable sysPushMassageTable = new SysPushMassageTable();
        // Copies matching request properties onto a fresh row before the insert.
        BeanUtils.copyProperties(entity, sysPushMassageTable);
        sysPushMassageRepository.save(sysPushMassageTable);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(SysPushMassageDeleteEntity entity) throws ServiceException {
        List<SysPushMassageTable> sysPushMassageTables = sysPushMassageRepository.findAllByIdIn(entity.getIds());
        // No matching rows means nothing to do: the method returns without error, unlike the
        // update and lookup paths.
        if (sysPushMassageTables == null || sysPushMassageTables.size() <= 0) {
            return;
        }
        sysPushMassageRepository.deleteAll(sysPushMassageTables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(SysPushMassageUpdateEntity entity) throws ServiceException {
        // A missing id fails with info_not_found before anything is changed.
        SysPushMassageTable sysPushMassageTable = sysPushMassageRepository.findFirstById(entity.getId());
        if (sysPushMassageTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Null values in the request are copied as well and clear the stored fields.
        BeanUtils.copyProperties(entity, sysPushMassageTable);
        sysPushMassageRepository.save(sysPushMassageTable);
    }

    @Override
    public ResultWithPagerDto<SysPushMassageSearchDto> searchPageList(SysPushMassageSearchPageEntity entity) throws ServiceException {
        Integer count = sysPushMassageMapper.countList(entity);
        // Page data is made from the request and the total first, so the early returns still
        // include it.
        PageDto pageDto = PageDto.format(entity, count);
        // A null or non-positive total means the page query is never run.
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        // Runs with the same request object as the count, so both queries see the same filters.
        List<SysPushMassageTable> sysPushMassageTables = sysPushMassageMapper.searchPageList(entity);
        if (sysPushMassageTables == null || sysPushMassageTables.size() <= 0) {
            // A positive count with an empty page returns the empty page.
            return ResultWithPagerDto.success(pageDto);
        }
        List<SysPushMassageSearchDto> sysPushMassageSearchDtos = new ArrayList<>(sysPushMassageTables.size());
        // Converts rows in the order the page query returned them.
        for (SysPushMassageTable sysPushMassageTable : sysPushMassageTables) {
            SysPushMassageSearchDto sysPushMassageSearchDto = transform(sysPushMassageTable);
            sysPushMassageSearchDtos.add(sysPushMassageSearchDto);
        }
        return ResultWithPagerDto.success(pageDto, sysPushMassageSearchDtos);
    }

    @Override
    public SysPushMassageSearchDto searchSingle(SingleLongEntity entity) throws ServiceException {
        // Single lookup through the repository; a null row becomes info_not_found.
        SysPushMassageTable sysPushMassageTable = sysPushMassageRepository.getFirstById(entity.getId());
        if (sysPushMassageTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(sysPushMassageTable);
    }

    @Override
    public BaseResultDto<Map<String, SysPushMassageSearchDto>> searchList(SysPushMassageSearchEntity entity) throws ServiceException {
        // Unpaged query filtered by the request.
        List<SysPushMassageTable> sysPushMassageTables = sysPushMassageMapper.searchList(entity);
        // An empty or null result gives a success reply that carries no map, not an empty map.
        if (sysPushMassageTables == null || sysPushMassageTables.size() <= 0) {
            return ResultWithPagerDto.success();
        }
        // Keys are String.valueOf of each id: id 42 becomes "42" and a null id becomes "null". If
        // two rows share an id, only the later one is kept, and the HashMap keeps no row order.
        Map<String, SysPushMassageSearchDto> stringSysPushMassageSearchDtoHashMap = new HashMap<>(sysPushMassageTables.size());
        for (SysPushMassageTable sysPushMassageTable : sysPushMassageTables) {
            SysPushMassageSearchDto sysPushMassageSearchDto = transform(sysPushMassageTable);
            stringSysPushMassageSearchDtoHashMap.put(String.valueOf(sysPushMassageSearchDto.getId()), sysPushMassageSearchDto);
        }
        return BaseResultDto.success(stringSysPushMassageSearchDtoHashMap);
    }

    /**
     * Shared copy from row to search DTO for every read path.
     */
    private SysPushMassageSearchDto transform(SysPushMassageTable sysPushMassageTable) {
        SysPushMassageSearchDto sysPushMassageSearchDto = new SysPushMassageSearchDto();
        BeanUtils.copyProperties(sysPushMassageTable, sysPushMassageSearchDto);
        return sysPushMassageSearchDto;
    }
}
