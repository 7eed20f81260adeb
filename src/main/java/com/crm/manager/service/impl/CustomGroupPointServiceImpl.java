/*
 * Stores the set of float point values attached to a custom group, one repository row per value,
 * and reads them back as DTOs holding a group id and its points. save reconciles the stored rows
 * with a new list inside one transaction: equal values pair off, unmatched new values are inserted
 * and unmatched stored rows are deleted. Both reads and both delete methods throw info_not_found
 * when the repository returns no rows.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.CustomGroupPointRepository;
import com.crm.manager.service.CustomGroupPointService;
import com.crm.rely.backend.core.dto.custom.group.print.CustomGroupPointDto;
import com.crm.rely.backend.core.entity.custom.group.point.CustomGroupPointSaveEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupPointTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 自选组合点杠杆倍数中间表
 *
 * @ClassName: CustomGroupPointServiceImpl
 */
@Service
public class CustomGroupPointServiceImpl implements CustomGroupPointService {
    @Autowired
    private CustomGroupPointRepository customGroupPointRepository;

    @Override
    public CustomGroupPointDto getByGroupId(Long groupId) throws ServiceException {
        // The points list keeps repository row order, and an empty or null result is reported as
        // info_not_found rather than as a DTO with no points.
        List<CustomGroupPointTable> customGroupPointTables = customGroupPointRepository.getAllByGroupId(groupId);
        if (customGroupPointTables != null && customGroupPointTables.size() > 0) {
            CustomGroupPointDto customGroupPointDto = new CustomGroupPointDto();
            customGroupPointDto.setGroupId(groupId);
            List<Float> points = new ArrayList<>(customGroupPointTables.size());
            for (CustomGroupPointTable customGroupPointTable : customGroupPointTables) {
                points.add(customGroupPointTable.getPoint());
            }
            customGroupPointDto.setPoints(points);
            return customGroupPointDto;
        } else {
            throw ServiceException.exception("info_not_found");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(CustomGroupPointSaveEntity entity) throws ServiceException {
        // Rejecting an empty points list means save always leaves the group with at least one
        // point; removing every point goes through delete or deleteIn.
        if (entity == null || entity.getGroupId() == null || entity.getPoints() == null || entity.getPoints().size() <= 0) {
            throw ServiceException.exception("system_error");
        }
        // 新增的对比原来存在的数据，找出原来多余的
        List<CustomGroupPointTable> customGroupPointTables = customGroupPointRepository.findAllByGroupId(entity.getGroupId());
        if (customGroupPointTables != null) {
            // l only advances when a row finds no match, because removing a matched row shifts the
            // next one into slot l. Example: stored [1.0, 2.0], new [2.0, 3.0]; row 1.0 matches
            // nothing (l becomes 1), row 2.0 matches and leaves both lists, so 3.0 is inserted and
            // the 1.0 row deleted.
            for (int l = 0; l < customGroupPointTables.size(); ) {
                CustomGroupPointTable customGroupPointTable = customGroupPointTables.get(l);
                boolean matched = false;
                for (int i = 0; i < entity.getPoints().size(); i++) {
                    Float point = entity.getPoints().get(i);
                    if (point.equals(customGroupPointTable.getPoint())) {
                        // 原来已经有的无需添加，从列表中去除
                        entity.getPoints().remove(point);
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    customGroupPointTables.remove(customGroupPointTable);
                } else {
                    l++;
                }
            }
        }

        // 添加新数据
        if (entity.getPoints().size() > 0) {
            List<CustomGroupPointTable> customGroupPointSaveTables = new ArrayList<>();
            for (Float point : entity.getPoints()) {
                CustomGroupPointTable customGroupPointTable = new CustomGroupPointTable();
                customGroupPointTable.setGroupId(entity.getGroupId());
                customGroupPointTable.setPoint(point);
                customGroupPointTable.setAddIp(entity.getIp());
                customGroupPointTable.setAddTime(entity.getTime());
                customGroupPointTable.setAddUser(entity.getUserId());
                customGroupPointSaveTables.add(customGroupPointTable);
            }
            // New rows take the request's ip, time and user id as their add fields; they are saved
            // before the leftovers are deleted, and rollbackFor Exception undoes both steps if
            // either throws.
            customGroupPointRepository.saveAll(customGroupPointSaveTables);
        }

        // 删除旧数据
        if (customGroupPointTables != null) {
            // What remains here matched no requested value; an empty list deletes nothing.
            customGroupPointRepository.deleteAll(customGroupPointTables);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long groupId) throws ServiceException {
        List<CustomGroupPointTable> customGroupPointTables = customGroupPointRepository.findAllByGroupId(groupId);
        if (customGroupPointTables != null && customGroupPointTables.size() > 0) {
            customGroupPointRepository.deleteAll(customGroupPointTables);
        } else {
            throw ServiceException.exception("info_not_found");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteIn(List<Long> groupIds) throws ServiceException {
        // The call fails only when none of the ids has rows; ids without rows are otherwise passed
        // over.
        List<CustomGroupPointTable> customGroupPointTables = customGroupPointRepository.findAllByGroupIdIn(groupIds);
        if (customGroupPointTables != null && customGroupPointTables.size() > 0) {
            customGroupPointRepository.deleteAll(customGroupPointTables);
        } else {
            throw ServiceException.exception("info_not_found");
        }
    }

    @Override
    public List<CustomGroupPointDto> getByGroupIdIn(List<Long> groupIds) throws ServiceException {
        List<CustomGroupPointTable> customGroupPointTables = customGroupPointRepository.getAllByGroupIdIn(groupIds);
        if (customGroupPointTables != null && customGroupPointTables.size() > 0) {
            // Grouping through a HashMap keeps each group's points in repository order, but groups
            // come out in hash order rather than the order of groupIds, and ids with no rows are
            // absent.
            Map<Long, CustomGroupPointDto> customGroupPointDtoMap = new HashMap<>();
            for (CustomGroupPointTable customGroupPointTable : customGroupPointTables) {
                Long groupId = customGroupPointTable.getGroupId();
                CustomGroupPointDto customGroupPointDto = customGroupPointDtoMap.getOrDefault(groupId, null);
                if (customGroupPointDto == null) {
                    customGroupPointDto = new CustomGroupPointDto();
                    customGroupPointDto.setGroupId(groupId);
                }
                List<Float> points = customGroupPointDto.getPoints();
                if (points == null) {
                    points = new ArrayList<>();
                }
                points.add(customGroupPointTable.getPoint());
                customGroupPointDto.setPoints(points);
                // The put matters only for a group's first row; later rows change the same DTO and
                // list in place.
                customGroupPointDtoMap.put(groupId, customGroupPointDto);
            }
            List<CustomGroupPointDto> customGroupPointDtos = new ArrayList<>();
            customGroupPointDtoMap.forEach((k, v) -> {
                customGroupPointDtos.add(v);
            });
            return customGroupPointDtos;
        } else {
            throw ServiceException.exception("info_not_found");
        }
    }
}
