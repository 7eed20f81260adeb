/*
 * Manages trading groups together with three value lists (leverages, hides, points) that live in
 * separate tables keyed by group id. add and updateById save the group row first, then pass
 * table.getId() and any supplied lists through saveValues to the leverage, hide and point
 * services, all inside one transaction. deleteById removes the group row and its value rows
 * through the repositories directly. Reads load a view through the DAO, and transform attaches the
 * three lists with one repository query each. getStaticData gathers the distinct platforms and the
 * group types.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomGroupDao;
import com.crm.manager.dao.repository.CustomGroupHideRepository;
import com.crm.manager.dao.repository.CustomGroupLeverageRepository;
import com.crm.manager.dao.repository.CustomGroupPointRepository;
import com.crm.manager.dao.repository.CustomGroupRepository;
import com.crm.manager.service.CustomGroupHideService;
import com.crm.manager.service.CustomGroupLeverageService;
import com.crm.manager.service.CustomGroupPointService;
import com.crm.manager.service.CustomGroupService;
import com.crm.manager.service.CustomGroupTypeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupStaticDto;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupAddEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupListEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupPlatformListEntity;
import com.crm.rely.backend.core.entity.custom.group.CustomGroupUpdateEntity;
import com.crm.rely.backend.core.entity.custom.group.hide.CustomGroupHideSaveEntity;
import com.crm.rely.backend.core.entity.custom.group.leverage.CustomGroupLeverageSaveEntity;
import com.crm.rely.backend.core.entity.custom.group.point.CustomGroupPointSaveEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupHideTable;
import com.crm.rely.backend.core.pojo.table.CustomGroupLeverageTable;
import com.crm.rely.backend.core.pojo.table.CustomGroupPointTable;
import com.crm.rely.backend.core.pojo.table.CustomGroupTable;
import com.crm.rely.backend.core.pojo.view.CustomGroupView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Trading groups of real accounts, each with its leverages, hide values and points (one row each, keyed by group).
 */
@Service
public class CustomGroupServiceImpl implements CustomGroupService {
    @Autowired
    private CustomGroupRepository repository;
    @Autowired
    private CustomGroupDao dao;
    @Autowired
    private CustomGroupLeverageRepository leverageRepository;
    @Autowired
    private CustomGroupHideRepository hideRepository;
    @Autowired
    private CustomGroupPointRepository pointRepository;
    @Autowired
    private CustomGroupLeverageService leverageService;
    @Autowired
    private CustomGroupHideService hideService;
    @Autowired
    private CustomGroupPointService pointService;
    @Autowired
    private CustomGroupTypeService customGroupTypeService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomGroupAddEntity entity) throws Exception {
        // Group codes are kept unique, and this check runs before anything is written.
        if (repository.existsByCode(entity.getCode())) {
            throw ServiceException.exception("custom_group_code_is_exist");
        }
        CustomGroupTable table = new CustomGroupTable();
        // copyProperties copies by matching name and type, so table fields the add entity lacks
        // keep their defaults.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
        // The add entity's ip, time and user become the audit fields of the new value rows.
        saveValues(table.getId(), entity.getLeverages(), entity.getHides(), entity.getPoints(), entity.getAddIp(), entity.getAddTime(), entity.getAddUser());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateById(CustomGroupUpdateEntity entity) throws Exception {
        // findFirstById yields null for an unknown id, and the next line checks for it.
        CustomGroupTable table = repository.findFirstById(entity.getId());
        if (table == null) {
            throw new ServiceException("info_not_found");
        }
        // The uniqueness check is skipped when the code is unchanged, so saving a group under its
        // own code passes, while moving it to a code another group holds fails.
        if (!table.getCode().equals(entity.getCode()) && repository.existsByCode(entity.getCode())) {
            throw ServiceException.exception("custom_group_code_is_exist");
        }
        // BeanUtils copies every matching property, nulls included, so a field the request leaves
        // null becomes null on the stored row.
        BeanUtils.copyProperties(entity, table);
        repository.save(table);
        // Here the modify ip, time and user stamp the value rows that the services insert.
        saveValues(table.getId(), entity.getLeverages(), entity.getHides(), entity.getPoints(), entity.getModifyIp(), entity.getModifyTime(), entity.getModifyUser());
    }

    /**
     * Each given, non-empty list replaces the group's stored values; an absent list leaves them.
     */
    private void saveValues(Long groupId, List<Integer> leverages, List<Integer> hides, List<Float> points, String ip, Date time, Long userId) throws ServiceException {
        // A null or empty list skips its service call, so an update without leverages keeps the
        // stored ones unchanged.
        if (leverages != null && !leverages.isEmpty()) {
            CustomGroupLeverageSaveEntity save = new CustomGroupLeverageSaveEntity();
            save.setGroupId(groupId);
            // Each service gets a copy, so whatever it does to the list leaves the caller's entity
            // unchanged.
            save.setLeverages(new ArrayList<>(leverages));
            save.setIp(ip);
            save.setTime(time);
            save.setUserId(userId);
            leverageService.save(save);
        }
        if (hides != null && !hides.isEmpty()) {
            CustomGroupHideSaveEntity save = new CustomGroupHideSaveEntity();
            save.setGroupId(groupId);
            save.setHides(new ArrayList<>(hides));
            save.setIp(ip);
            save.setTime(time);
            save.setUserId(userId);
            hideService.save(save);
        }
        if (points != null && !points.isEmpty()) {
            CustomGroupPointSaveEntity save = new CustomGroupPointSaveEntity();
            save.setGroupId(groupId);
            save.setPoints(new ArrayList<>(points));
            save.setIp(ip);
            save.setTime(time);
            save.setUserId(userId);
            pointService.save(save);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteById(Long id) throws Exception {
        CustomGroupTable table = repository.findFirstById(id);
        if (table == null) {
            throw new ServiceException("info_not_found");
        }
        // The group row and its three sets of value rows go in one transaction, so a failure in
        // any of the later deletes restores the group too.
        repository.delete(table);
        leverageRepository.deleteAll(leverageRepository.findAllByGroupId(id));
        hideRepository.deleteAll(hideRepository.findAllByGroupId(id));
        pointRepository.deleteAll(pointRepository.findAllByGroupId(id));
    }

    @Override
    public CustomGroupDto getById(Long id) throws Exception {
        // dao.getOne yields null for an unknown id here, and the next line turns that into
        // info_not_found.
        CustomGroupView view = dao.getOne(id);
        if (view == null) {
            throw new ServiceException("info_not_found");
        }
        return transform(view);
    }

    @Override
    public BaseResultWithPagerDto<List<CustomGroupDto>> getList(CustomGroupListEntity entity) throws Exception {
        // A null or non-positive count returns the pager without a list and skips the list query.
        Integer count = dao.countList(entity);
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        if (count == null || count <= 0) {
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
        }
        List<CustomGroupDto> dtos = new ArrayList<>();
        // transform issues three repository queries per view, so a page of n groups costs 3n extra
        // queries.
        for (CustomGroupView view : dao.getList(entity)) {
            dtos.add(transform(view));
        }
        return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
    }

    @Override
    public BaseResultDto<List<String>> getList(CustomGroupPlatformListEntity entity) throws Exception {
        // Returns only the group codes of the platform, via searchGroupList.
        return BaseResultDto.success(searchGroupList(entity.getPlatform()));
    }

    @Override
    public CustomGroupStaticDto getStaticData() throws Exception {
        CustomGroupStaticDto dto = new CustomGroupStaticDto();
        // Loads every group row to collect the platforms; distinct on this sequential stream keeps
        // the order of first appearance.
        dto.setPlatforms(repository.findAll().stream().map(CustomGroupTable::getPlatform).distinct().collect(Collectors.toList()));
        // The types come from the type service's list result, unwrapped with getData.
        dto.setTypes(customGroupTypeService.getList().getData());
        return dto;
    }

    /**
     * The codes of the platform's groups.
     */
    @Override
    public List<String> searchGroupList(String platform) throws Exception {
        return repository.getAllByPlatform(platform).stream().map(CustomGroupTable::getCode).collect(Collectors.toList());
    }

    /**
     * Copies the view's matching properties, then fills each list from its own table by the view's
     * id, in the order the repository returns the rows.
     */
    private CustomGroupDto transform(CustomGroupView view) {
        CustomGroupDto dto = new CustomGroupDto();
        BeanUtils.copyProperties(view, dto);
        dto.setLeverages(leverageRepository.getAllByGroupId(view.getId()).stream().map(CustomGroupLeverageTable::getLeverage).collect(Collectors.toList()));
        dto.setHides(hideRepository.getAllByGroupId(view.getId()).stream().map(CustomGroupHideTable::getHide).collect(Collectors.toList()));
        dto.setPoints(pointRepository.getAllByGroupId(view.getId()).stream().map(CustomGroupPointTable::getPoint).collect(Collectors.toList()));
        return dto;
    }
}
