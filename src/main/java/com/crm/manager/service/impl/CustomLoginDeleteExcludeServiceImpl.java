/*
 * Keeps exclusion rows keyed by login with platform, or by cId. Add and update require a login or
 * a cId, refuse values held by another row, and work out the affected logins. After saving the row
 * they call delCustomloginMarkDelete and then batchUpdateCustomlogin with false and null for those
 * logins on one platform. Delete, paged search and single lookup touch only the exclusion rows.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomLoginDeleteExcludeMapper;
import com.crm.manager.dao.mapper.CustomLoginMarkDeleteMapper;
import com.crm.manager.dao.repository.CustomLoginDeleteExcludeRepository;
import com.crm.manager.dao.repository.CustomLoginRepository;
import com.crm.manager.service.CustomLoginDeleteExcludeService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.CustomLoginDeleteExcludeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeAddEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeUpdateEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginDeleteExcludeTable;
import com.crm.rely.backend.core.pojo.table.CustomLoginTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomLoginDeleteExcludeServiceImpl implements CustomLoginDeleteExcludeService {

    @Autowired
    private CustomLoginDeleteExcludeRepository repository;

    @Autowired
    private CustomLoginDeleteExcludeMapper mapper;

    @Autowired
    private CustomLoginMarkDeleteMapper customLoginMarkDeleteMapper;

    @Autowired
    private CustomLoginRepository customLoginRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomLoginDeleteExcludeAddEntity entity) throws ServiceException {
        List<Long> loginList = null;
        String platform = entity.getPlatform();
        // At least one of login and cId is required; both may be given.
        if(entity.getLogin() == null && entity.getCId() == null) {
            throw ServiceException.exception("parameter_error");
        }
        if (entity.getLogin() != null) {
            // An existing row for this login and platform makes add return without saving or
            // changing any marks, even when a cId is also given. A duplicate cId throws instead.
            final CustomLoginDeleteExcludeTable loginTable = repository.getFirstByLoginAndPlatform(entity.getLogin(), entity.getPlatform());
            if (loginTable != null) {
                return;
            }
            loginList = new ArrayList<>();loginList.add(entity.getLogin());
        }
        if (entity.getCId() != null) {
            final CustomLoginDeleteExcludeTable cidTable = repository.findByCId(entity.getCId());
            if (cidTable != null) {
                throw ServiceException.exception("cId已设置");
            }
            // When the cId has login rows, their logins replace the single login and the first
            // row's platform replaces the request's platform. For example, login 1001 with a cId
            // that owns 2001 and 2002 updates marks for 2001 and 2002 only. With no rows, the list
            // from above, or none, is kept.
            List<CustomLoginTable> login = customLoginRepository.findByCId(entity.getCId());
            if(login != null && login.size() > 0) {
                platform = login.get(0).getPlatform();
                loginList = login.stream().map(CustomLoginTable::getLogin).collect(Collectors.toList());
            }
        }
        final CustomLoginDeleteExcludeTable table = new CustomLoginDeleteExcludeTable();
        // The row is saved before the mapper calls, all in one transaction, so an exception from
        // either call rolls back the new row.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
        //更新以前identification
        if(loginList != null && loginList.size() > 0){
            customLoginMarkDeleteMapper.delCustomloginMarkDelete(loginList,platform);
            customLoginMarkDeleteMapper.batchUpdateCustomlogin(loginList,false,null,platform);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(CustomLoginDeleteExcludeDeleteEntitys entity) throws ServiceException {

        // Unknown ids are skipped, and an empty list deletes nothing.
        List<CustomLoginDeleteExcludeTable> tables = repository.findAllByIdIn(entity.getIds());
        if (tables == null) {
            throw ServiceException.exception("info_not_found");
        }

        repository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(CustomLoginDeleteExcludeUpdateEntity entity) throws ServiceException {
        List<Long> loginList = null;
        String platform = entity.getPlatform();
        if(entity.getLogin() == null && entity.getCId() == null) {
            throw ServiceException.exception("parameter_error");
        }
        if (entity.getLogin() != null) {
            final CustomLoginDeleteExcludeTable loginTable = repository.getFirstByLoginAndPlatform(entity.getLogin(), entity.getPlatform());
            // A row for the same login and platform is allowed only if it is the row being edited.
            // Unlike add, a row held by another id throws.
            if (loginTable != null && !loginTable.getId().equals(entity.getId())) {
                throw ServiceException.exception("账户已设置");
            }
            loginList = new ArrayList<>();loginList.add(entity.getLogin());
        }
        if (entity.getCId() != null) {
            final CustomLoginDeleteExcludeTable cidTable = repository.findByCId(entity.getCId());
            if (cidTable != null && !cidTable.getId().equals(entity.getId())) {
                throw ServiceException.exception("cId已设置");
            }
            List<CustomLoginTable> login = customLoginRepository.findByCId(entity.getCId());
            if(login != null && login.size() > 0) {
                platform = login.get(0).getPlatform();
                loginList = login.stream().map(CustomLoginTable::getLogin).collect(Collectors.toList());
            }
        }
        // The row is loaded only after the conflict checks, so a conflict error is reported before
        // a missing id.
        final CustomLoginDeleteExcludeTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // Request properties overwrite the loaded row, including its id.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);

        //更新以前identification
        if(loginList != null && loginList.size() > 0){
            customLoginMarkDeleteMapper.delCustomloginMarkDelete(loginList,platform);
            customLoginMarkDeleteMapper.batchUpdateCustomlogin(loginList,false,null,platform);
        }
    }

    @Override
    public ResultWithPagerDto<CustomLoginDeleteExcludeListDto> searchPageList(CustomLoginDeleteExcludeSearchEntity entity) throws ServiceException {
        final Integer count = mapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        // The page query runs only when the count is positive, and a positive count with an empty
        // page returns the page info without rows.
        if (count != null && count > 0) {
            List<CustomLoginDeleteExcludeTable> customLoginDeleteExcludeTables = mapper.pageList(entity);
            if (customLoginDeleteExcludeTables != null && customLoginDeleteExcludeTables.size() > 0) {
                List<CustomLoginDeleteExcludeListDto> customLoginDeleteExcludeListDtos = new ArrayList<>(customLoginDeleteExcludeTables.size());
                for (CustomLoginDeleteExcludeTable customLoginDeleteExcludeTable : customLoginDeleteExcludeTables) {
                    CustomLoginDeleteExcludeListDto customLoginDeleteExcludeListDto = transformSearchListDto(customLoginDeleteExcludeTable);
                    customLoginDeleteExcludeListDtos.add(customLoginDeleteExcludeListDto);
                }
                return ResultWithPagerDto.success(pageDto, customLoginDeleteExcludeListDtos);
            }
            // A positive count with an empty page returns the empty page.
            return ResultWithPagerDto.success(pageDto);
        }
        return ResultWithPagerDto.success(pageDto);
    }

    @Override
    public CustomLoginDeleteExcludeListDto searchSingle(SingleLongEntity entity) throws ServiceException {

        CustomLoginDeleteExcludeTable table = repository.getFirstById(entity.getId());

        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }

        return transformSearchListDto(table);
    }

    private CustomLoginDeleteExcludeListDto transformSearchListDto(CustomLoginDeleteExcludeTable customLoginDeleteExcludeTable) {

        final CustomLoginDeleteExcludeListDto customLoginDeleteExcludeListDto = new CustomLoginDeleteExcludeListDto();
        // Only properties with matching names and compatible types reach the DTO.
        BeanUtils.copyProperties(customLoginDeleteExcludeTable, customLoginDeleteExcludeListDto);
        return customLoginDeleteExcludeListDto;
    }

}
