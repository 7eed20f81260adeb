/*
 * Maintains area records: create, update, paged listing, single lookup, delete and a dropdown list
 * of id and name pairs. Writes run in transactions rolled back on any exception. Before writing,
 * they check that the area name is not already in the area table and that the remote point service
 * finds the referenced point id. Deletion is refused while the user info service reports users
 * tied to the area. Lookups by id go through helpers that turn a missing row into a
 * ServiceException, so callers never receive null.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SysAreaMapper;
import com.crm.manager.service.SysAreaService;
import com.crm.manager.service.SysPointFeignService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.BaseDropDownDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.ib.point.SysPointDto;
import com.crm.rely.backend.core.dto.system.area.SysAreaDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.area.SysAreaAddEntity;
import com.crm.rely.backend.core.entity.system.area.SysAreaSearchEntity;
import com.crm.rely.backend.core.entity.system.area.SysAreaUpdateEntity;
import com.crm.rely.backend.core.pojo.table.SysAreaTable;
import com.crm.rely.backend.core.pojo.view.SysAreaView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;

import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysAreaServiceImpl implements SysAreaService {
    @Autowired
    private SysAreaMapper sysAreaMapper;
    @Autowired
    private SysPointFeignService sysPointFeignService;
    @Autowired
    private UserInfoService userInfoService;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(SysAreaAddEntity entity) throws Exception {
        // A name that is counted one or more times in the table rejects the save before the remote
        // point check runs.
        if (!checkAreaNameUnique(entity.getAreaName())) {
            throw new ServiceException("Duplicate area name");
        }
        // Makes a remote call and throws unless the point service answers with code 200.
        rebateTemplateExists(entity.getPointId());

        SysAreaTable table = new SysAreaTable();
        BeanUtils.copyProperties(entity, table);
        sysAreaMapper.save(table);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void updateById(SysAreaUpdateEntity entity) throws Exception {
        // Throws Info not found for an unknown id, so the name comparison below always has a
        // loaded row.
        SysAreaTable table = findInfoById(entity.getId());
        // When the name is unchanged the uniqueness check is skipped, since the row itself would
        // be counted. A renamed area must not match any existing name.
        if (!table.getAreaName().equals(entity.getAreaName()) && !checkAreaNameUnique(entity.getAreaName())) {
            throw new ServiceException("Duplicate area name");
        }
        rebateTemplateExists(entity.getPointId());

        // Request values replace the loaded row's same-named properties, nulls included, before
        // the mapper update.
        BeanUtils.copyProperties(entity, table);
        sysAreaMapper.update(table);
    }

    @Override
    public BaseResultWithPagerDto<List<SysAreaDto>> getList(SysAreaSearchEntity entity) throws Exception {
        Integer count = sysAreaMapper.countList(entity);
        // Page numbers come from the request's page object combined with the total count.
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        // With no matching rows the pager is returned without a list and the page query is not
        // run.
        if (count == null || count == 0) {
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
        }
        List<SysAreaDto> dtos = Lists.newArrayList();
        List<SysAreaView> views = sysAreaMapper.pageList(entity);
        for (SysAreaView view : views) {
            dtos.add(convertViewToDto(view));
        }
        return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
    }

    @Override
    public SysAreaDto getById(Long id) throws Exception {
        SysAreaView view = findViewById(id);
        return convertViewToDto(view);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void deleteById(Long id) throws Exception {
        // Checked before removal so that an area still referenced by user info stays in place.
        if (infoInUse(id)) {
            throw new ServiceException("Area info in use");
        }
        sysAreaMapper.removeById(id);
    }

    @Override
    public List<BaseDropDownDto> getDd() throws Exception {
        // Loads every area with no filter or paging and maps each one to its id and area name.
        List<SysAreaTable> tables = sysAreaMapper.findAll();
        List<BaseDropDownDto> dtos = Lists.newArrayList();
        for (SysAreaTable table : tables) {
            BaseDropDownDto dto = new BaseDropDownDto();
            dto.setId(table.getId());
            dto.setName(table.getAreaName());
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Returns true when the count is null or zero. Any positive count means the name is taken.
     */
    boolean checkAreaNameUnique(String areaName) throws Exception {
        Integer count = sysAreaMapper.countByAreaName(areaName);
        if (count != null && count > 0) {
            return false;
        }
        return true;
    }

    SysAreaTable findInfoById(Long id) throws Exception {
        SysAreaTable table = sysAreaMapper.findInfoById(id);
        if (table == null) {
            throw new ServiceException("Info not found");
        }
        return table;
    }

    SysAreaView findViewById(Long id) throws Exception {
        SysAreaView view = sysAreaMapper.findViewById(id);
        if (view == null) {
            throw new ServiceException("Info not found");
        }
        return view;
    }

    private SysAreaDto convertViewToDto(SysAreaView view) throws Exception {
        SysAreaDto dto = new SysAreaDto();
        BeanUtils.copyProperties(view, dto);
        return dto;
    }

    /**
     * Builds a single-id request for the point service. Only the response code is read; the
     * returned point itself is ignored.
     */
    private void rebateTemplateExists(Long pointId) throws Exception {
        SingleLongEntity entity = new SingleLongEntity();
        entity.setId(pointId);
        BaseResultDto<SysPointDto> resultDto = sysPointFeignService.getOne(entity);
        if (resultDto.getCode() != 200) {
            throw new ServiceException("Rebate template not found");
        }
    }

    private boolean infoInUse(Long areaId) throws Exception {
        return userInfoService.existsByAreaId(areaId);
    }
}
