/*
 * Maintains the list of allowed ip addresses. Add and update keep each ip unique, delete removes
 * whichever of the given ids exist, and reads return rows as DTOs copied by property name. Paged
 * search counts through the mapper before fetching the page. Single, full-list and existence
 * lookups go to the repository. validatedIpExist tells whether an address is on the list and
 * treats null as absent.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysIpLimitMapper;
import com.crm.manager.dao.repository.SysIpLimitRepository;
import com.crm.manager.service.SysIpLimitService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.ip.SysIpLimitDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitAddEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitDeleteEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitSearchEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitUpdateEntity;
import com.crm.rely.backend.core.exception.DataNotFoundException;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.core.pojo.table.SysIpLimitTable;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The addresses that managers with an ip limit and no address of their own may log in from.
 */
@Service
public class SysIpLimitServiceImpl implements SysIpLimitService {
    @Autowired
    private SysIpLimitRepository sysIpLimitRepository;
    @Autowired
    private SysIpLimitMapper sysIpLimitMapper;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void add(SysIpLimitAddEntity addEntity) throws ServiceException {
        // A duplicate ip is rejected before any row is built. The check and the save run in one
        // transaction, which rolls back on any exception.
        if (sysIpLimitRepository.existsByIp(addEntity.getIp())) {
            throw new ServiceException("ip_exists");
        }
        SysIpLimitTable table = new SysIpLimitTable();
        BeanUtils.copyProperties(addEntity, table);
        sysIpLimitRepository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void update(SysIpLimitUpdateEntity updateEntity) throws ServiceException {
        SysIpLimitTable table = sysIpLimitRepository.findFirstById(updateEntity.getId());
        if (table == null) {
            throw new ServiceException("info_not_found");
        }
        // Uniqueness is checked only when the ip changes, so saving a row with its own ip passes.
        // Example: changing a row from ip A to ip B fails with ip_exists when another row already
        // holds B.
        if (!updateEntity.getIp().equals(table.getIp()) && sysIpLimitRepository.existsByIp(updateEntity.getIp())) {
            throw new ServiceException("ip_exists");
        }
        // The update entity's properties overwrite the loaded row, and the save then writes that
        // same row back.
        BeanUtils.copyProperties(updateEntity, table);
        sysIpLimitRepository.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(SysIpLimitDeleteEntity deleteEntity) throws ServiceException {
        // Ids with no row are skipped silently. When none match, nothing is deleted and no error
        // is raised.
        sysIpLimitRepository.deleteAll(sysIpLimitRepository.findAllByIdIn(deleteEntity.getIds()));
    }

    @Override
    public ResultWithPagerDto<SysIpLimitDto> searchPageList(SysIpLimitSearchEntity searchEntity) throws ServiceException {
        // The count comes first. A null or non-positive count returns only the pager and skips the
        // page query.
        Integer count = sysIpLimitMapper.countList(searchEntity);
        PageDto pageDto = PageDto.format(searchEntity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto, transform(sysIpLimitMapper.pageList(searchEntity)));
    }

    @Override
    public SysIpLimitDto searchSingle(SingleLongEntity searchEntity) throws ServiceException {
        // A missing id is reported with DataNotFoundException rather than the plain
        // ServiceException the writes use.
        SysIpLimitTable table = sysIpLimitRepository.getFirstById(searchEntity.getId());
        if (table == null) {
            throw new DataNotFoundException("info_not_found");
        }
        return transform(table);
    }

    @Override
    public List<SysIpLimitDto> getList() throws ServiceException {
        // getAllByIdIsNotNull selects every stored row, since each saved row has an id.
        return transform(sysIpLimitRepository.getAllByIdIsNotNull());
    }

    @Override
    public boolean validatedIpExist(String ip) throws ServiceException {
        // A null ip returns false without querying the repository.
        return ip != null && sysIpLimitRepository.existsByIp(ip);
    }

    /**
     * Maps each row through the single-row copy below and keeps the order of the input list.
     */
    private List<SysIpLimitDto> transform(List<SysIpLimitTable> tables) {
        return tables.stream().map(this::transform).collect(Collectors.toList());
    }

    private SysIpLimitDto transform(SysIpLimitTable table) {
        SysIpLimitDto dto = new SysIpLimitDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
}
