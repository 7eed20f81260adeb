/*
 * Stores each demo group's leverages as one row per value and reads them back as one DTO per
 * group. save compares the stored rows with the requested list, inserting the values that are
 * missing and deleting the leftovers in one transaction. Both getters pass rows through transform,
 * which folds them by group id. The getters and deletes throw info_not_found when nothing matches.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.CustomGroupDemoLeverageRepository;
import com.crm.manager.service.CustomGroupDemoLeverageService;
import com.crm.rely.backend.core.dto.custom.group.leverage.CustomGroupLeverageDto;
import com.crm.rely.backend.core.entity.custom.group.leverage.CustomGroupLeverageSaveEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupDemoLeverageTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The leverages of demo groups, one row a value, as CustomGroupLeverageServiceImpl keeps those of real groups.
 */
@Service
public class CustomGroupDemoLeverageServiceImpl implements CustomGroupDemoLeverageService {
    @Autowired
    private CustomGroupDemoLeverageRepository repository;

    @Override
    public CustomGroupLeverageDto getByGroupId(Long groupId) throws ServiceException {
        // With a single group id, transform yields at most one DTO, so the first one is the
        // group's whole list.
        List<CustomGroupLeverageDto> dtos = transform(repository.getAllByGroupId(groupId));
        if (dtos.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        return dtos.get(0);
    }

    /**
     * Replaces the group's leverages with the given ones: rows still asked for stay, new values are inserted and
     * the rest deleted.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(CustomGroupLeverageSaveEntity entity) throws ServiceException {
        if (entity == null || entity.getGroupId() == null || entity.getLeverages() == null || entity.getLeverages().isEmpty()) {
            throw ServiceException.exception("system_error");
        }
        // The copy leaves the caller's list untouched, and remove(Object) consumes one matching
        // value per stored row. Trace: stored [100, 200, 200] and requested [200, 500] marks 100
        // and the second 200 stale and leaves [500] to insert. Requested duplicates such as [200,
        // 200] against a stored [200] add a second 200 row.
        List<Integer> wanted = new ArrayList<>(entity.getLeverages());
        List<CustomGroupDemoLeverageTable> stale = new ArrayList<>();
        for (CustomGroupDemoLeverageTable table : repository.findAllByGroupId(entity.getGroupId())) {
            if (!wanted.remove(table.getLeverage())) {
                stale.add(table);
            }
        }
        List<CustomGroupDemoLeverageTable> tables = new ArrayList<>();
        for (Integer leverage : wanted) {
            CustomGroupDemoLeverageTable table = new CustomGroupDemoLeverageTable();
            table.setGroupId(entity.getGroupId());
            table.setLeverage(leverage);
            table.setAddIp(entity.getIp());
            table.setAddTime(entity.getTime());
            table.setAddUser(entity.getUserId());
            tables.add(table);
        }
        // The inserts and deletes share one transaction, so a failure in either undoes both.
        repository.saveAll(tables);
        repository.deleteAll(stale);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteIn(List<Long> groupIds) throws ServiceException {
        // The call fails only when none of the ids has rows; ids that have none are ignored.
        delete(repository.findAllByGroupIdIn(groupIds));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long groupId) throws ServiceException {
        delete(repository.findAllByGroupId(groupId));
    }

    /**
     * Shared by both public deletes, so an empty or null lookup becomes info_not_found instead of
     * a silent no-op.
     */
    private void delete(List<CustomGroupDemoLeverageTable> tables) throws ServiceException {
        if (tables == null || tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        repository.deleteAll(tables);
    }

    @Override
    public List<CustomGroupLeverageDto> getByGroupIdIn(List<Long> groupIds) throws ServiceException {
        // Groups without rows are absent from the result rather than present with an empty list;
        // the call fails only when every group is empty.
        List<CustomGroupLeverageDto> dtos = transform(repository.getAllByGroupIdIn(groupIds));
        if (dtos.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        return dtos;
    }

    private List<CustomGroupLeverageDto> transform(List<CustomGroupDemoLeverageTable> tables) {
        // LinkedHashMap keeps the order in which group ids first appear, and computeIfAbsent
        // creates a DTO with an empty list on an id's first row. Rows (1,100), (2,50), (1,200)
        // give [{1,[100,200]}, {2,[50]}].
        Map<Long, CustomGroupLeverageDto> map = new LinkedHashMap<>();
        for (CustomGroupDemoLeverageTable table : tables) {
            CustomGroupLeverageDto dto = map.computeIfAbsent(table.getGroupId(), id -> {
                CustomGroupLeverageDto d = new CustomGroupLeverageDto();
                d.setGroupId(id);
                d.setLeverages(new ArrayList<>());
                return d;
            });
            dto.getLeverages().add(table.getLeverage());
        }
        return new ArrayList<>(map.values());
    }
}
