/*
 * Stores a group's hide values as one row per value and syncs those rows against a requested list.
 * save compares the requested values with the stored rows: stored rows that match a requested
 * value stay, requested values left unmatched are inserted, and stored rows left unmatched are
 * deleted, all in one transaction. The two getters fold rows into DTOs that hold a group id and
 * its hide list. Every read and delete reports info_not_found when it finds no rows.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.CustomGroupHideRepository;
import com.crm.manager.service.CustomGroupHideService;
import com.crm.rely.backend.core.dto.custom.group.hide.CustomGroupHideDto;
import com.crm.rely.backend.core.entity.custom.group.hide.CustomGroupHideSaveEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupHideTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomGroupHideServiceImpl implements CustomGroupHideService {
    @Autowired
    private CustomGroupHideRepository customGroupHideRepository;

    @Override
    public CustomGroupHideDto getByGroupId(Long groupId) throws ServiceException {
        // A group with no rows is reported as info_not_found rather than as a DTO with an empty
        // list. Hide values keep the repository's row order.
        List<CustomGroupHideTable> customGroupHideTables = customGroupHideRepository.getAllByGroupId(groupId);
        if (null != customGroupHideTables && customGroupHideTables.size() > 0) {
            CustomGroupHideDto customGroupHideDto = new CustomGroupHideDto();
            customGroupHideDto.setGroupId(groupId);
            List<Integer> hides = new ArrayList<>(customGroupHideTables.size());
            for (CustomGroupHideTable customGroupHideTable : customGroupHideTables) {
                hides.add(customGroupHideTable.getHide());
            }
            customGroupHideDto.setHides(hides);
            return customGroupHideDto;
        }
        throw ServiceException.exception("info_not_found");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(CustomGroupHideSaveEntity entity) throws ServiceException {
        // An empty hide list is rejected as system_error, so this method cannot clear a group;
        // delete does that.
        if (null == entity || null == entity.getGroupId() || null == entity.getHides() || entity.getHides().size() <= 0) {
            throw ServiceException.exception("system_error");
        }
        // 删除不符合[从现有中去掉需要保存的数据（需要保存的数据在现有是存在的）,现有的数据不存在于需要保存的数据中就保存，存在就不保存可以去掉大部分数据(如果有不存在于需要保存的数据，说明这个数据被调整了，在后面需要删除)]
        List<CustomGroupHideTable> customGroupHideTables = customGroupHideRepository.findAllByGroupId(entity.getGroupId());
        // 如果为空直接保存即可
        if (null != customGroupHideTables) {
            // Worked example with stored rows 1, 2, 3 and requested values 2, 4: row 1 finds no
            // match and l moves to 1. Row 2 matches, so 2 leaves the request and the row leaves
            // the list, which shifts row 3 into index 1, where it is checked next and fails. Value
            // 4 is then inserted and rows 1 and 3 are deleted, leaving 2 and 4.
            for (int l = 0; l < customGroupHideTables.size(); ) {
                CustomGroupHideTable customGroupHideTable = customGroupHideTables.get(l);
                // Each stored row consumes at most one equal requested value, so duplicates pair
                // one to one. Requesting 2 twice against a single stored 2 keeps that row and
                // inserts another 2.
                boolean matched = false;
                for (int i = 0; i < entity.getHides().size(); i++) {
                    // hide is an Integer, so the remove below matches by value and drops the
                    // first equal element, not the element at that index.
                    Integer hide = entity.getHides().get(i);
                    // 在需要保存的数据中找到了指定的数据
                    if (hide.equals(customGroupHideTable.getHide())) {
                        // 将数据从保存的数据去掉
                        entity.getHides().remove(hide);
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    // 去掉
                    customGroupHideTables.remove(customGroupHideTable);
                    // 如果已经删除了，那就不移动l的值，否则会出现跳跃式遗漏
                } else {
                    // 如果没有查到，那么就移动指针，继续循环
                    l++;
                }
            }
        }
        // 将剩下的数据保存
        if (entity.getHides().size() > 0) {
            List<CustomGroupHideTable> customGroupHideSaveTables = new ArrayList<>();
            for (Integer hide : entity.getHides()) {
                CustomGroupHideTable customGroupHideTable = new CustomGroupHideTable();
                customGroupHideTable.setGroupId(entity.getGroupId());
                customGroupHideTable.setHide(hide);
                customGroupHideTable.setAddIp(entity.getIp());
                customGroupHideTable.setAddTime(entity.getTime());
                customGroupHideTable.setAddUser(entity.getUserId());
                customGroupHideSaveTables.add(customGroupHideTable);
            }
            customGroupHideRepository.saveAll(customGroupHideSaveTables);
        }
        // 删除剩余的数据
        if (null != customGroupHideTables) {
            // Rows still in the list matched no requested value, and they are deleted after the
            // inserts.
            customGroupHideRepository.deleteAll(customGroupHideTables);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long groupId) throws ServiceException {
        List<CustomGroupHideTable> customGroupHideTables = customGroupHideRepository.findAllByGroupId(groupId);
        // Deleting a group that has no hide rows throws info_not_found instead of finishing
        // quietly.
        if (null == customGroupHideTables || customGroupHideTables.size() <= 0) {
            throw ServiceException.exception("info_not_found");
        }
        customGroupHideRepository.deleteAll(customGroupHideTables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteIn(List<Long> groupIds) throws ServiceException {
        // Throws only when none of the given groups has any rows; groups without rows mixed in
        // with others are passed over without error.
        List<CustomGroupHideTable> customGroupHideTables = customGroupHideRepository.findAllByGroupIdIn(groupIds);
        if (null == customGroupHideTables || customGroupHideTables.size() <= 0) {
            throw ServiceException.exception("info_not_found");
        }
        customGroupHideRepository.deleteAll(customGroupHideTables);
    }

    @Override
    public List<CustomGroupHideDto> getByGroupIdIn(List<Long> groupIds) throws ServiceException {
        List<CustomGroupHideTable> customGroupHideTables = customGroupHideRepository.getAllByGroupIdIn(groupIds);
        if (null != customGroupHideTables && customGroupHideTables.size() > 0) {
            // Rows are grouped in a HashMap, so the order of the returned list follows neither the
            // requested ids nor the rows. A requested group without rows has no entry, and each
            // group's values stay in row order.
            Map<Long, CustomGroupHideDto> customGroupHideDtoMap = new HashMap<>();
            for (CustomGroupHideTable customGroupHideTable : customGroupHideTables) {
                Long groupId = customGroupHideTable.getGroupId();
                CustomGroupHideDto customGroupHideDto = customGroupHideDtoMap.getOrDefault(groupId, null);
                if (null == customGroupHideDto) {
                    customGroupHideDto = new CustomGroupHideDto();
                    customGroupHideDto.setGroupId(groupId);
                }
                List<Integer> hides = customGroupHideDto.getHides();
                if (null == hides) {
                    hides = new ArrayList<>();
                }
                hides.add(customGroupHideTable.getHide());
                customGroupHideDto.setHides(hides);
                customGroupHideDtoMap.put(groupId, customGroupHideDto);
            }
            List<CustomGroupHideDto> customGroupHideDtos = new ArrayList<>();
            customGroupHideDtoMap.forEach((k, v) -> customGroupHideDtos.add(v));
            return customGroupHideDtos;
        }
        throw ServiceException.exception("info_not_found");
    }
}
