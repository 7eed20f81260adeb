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
        // Points keep the order the repository returns them in. A group with no rows is reported
        // as info_not_found rather than as an empty list.
        List<CustomGroupPointTable> customGroupLeverageTables = customGroupPointRepository.getAllByGroupId(groupId);
        if (customGroupLeverageTables != null && customGroupLeverageTables.size() > 0) {
            CustomGroupPointDto customGroupHideDto = new CustomGroupPointDto();
            customGroupHideDto.setGroupId(groupId);
            List<Float> points = new ArrayList<>(customGroupLeverageTables.size());
            for (CustomGroupPointTable customGroupHideTable : customGroupLeverageTables) {
                points.add(customGroupHideTable.getPoint());
            }
            customGroupHideDto.setPoints(points);
            return customGroupHideDto;
        } else {
            throw ServiceException.exception("info_not_found");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(CustomGroupPointSaveEntity entity) throws ServiceException {
        // A group id and at least one point are required. Anything less is rejected before any row
        // is read or written.
        if (entity == null || entity.getGroupId() == null || entity.getPoints() == null || entity.getPoints().size() <= 0) {
            throw ServiceException.exception("system_error");
        }
        // 新增的对比原来存在的数据，找出原来多余的
        List<CustomGroupPointTable> customGroupLeverageTables = customGroupPointRepository.findAllByGroupId(entity.getGroupId());
        if (customGroupLeverageTables != null) {
            // The index advances only when the current row is kept, because removing it shifts the
            // next row into the same index. After the loop this list holds only stored rows with
            // no matching incoming point, and the incoming list holds only points not yet stored.
            for (int l = 0; l < customGroupLeverageTables.size(); ) {
                CustomGroupPointTable customGroupHideTable = customGroupLeverageTables.get(l);
                boolean isDelete = false;
                for (int i = 0; i < entity.getPoints().size(); i++) {
                    Float point = entity.getPoints().get(i);
                    // Float.equals compares bit patterns, so 0.0f and -0.0f count as different
                    // points and NaN matches NaN. A null incoming point throws here.
                    if (point.equals(customGroupHideTable.getPoint())) {
                        // 原来已经有的无需添加，从列表中去除
                        entity.getPoints().remove(point);
                        isDelete = true;
                        break;
                    }
                }
                if (isDelete) {
                    customGroupLeverageTables.remove(customGroupHideTable);
                } else {
                    l++;
                }
            }
        }

        // 添加新数据
        if (entity.getPoints().size() > 0) {
            // Stored [1.5, 2.0] with incoming [2.0, 3.0] leaves 2.0 untouched, inserts 3.0 and
            // deletes 1.5. The add ip, time and user come from the request and go only on the new
            // rows.
            List<CustomGroupPointTable> customGroupHideTables = new ArrayList<>();
            for (Float leverage : entity.getPoints()) {
                CustomGroupPointTable customGroupPointTable = new CustomGroupPointTable();
                customGroupPointTable.setGroupId(entity.getGroupId());
                customGroupPointTable.setPoint(leverage);
                customGroupPointTable.setAddIp(entity.getIp());
                customGroupPointTable.setAddTime(entity.getTime());
                customGroupPointTable.setAddUser(entity.getUserId());
                customGroupHideTables.add(customGroupPointTable);
            }
            customGroupPointRepository.saveAll(customGroupHideTables);
        }

        // 删除旧数据
        if (customGroupLeverageTables != null) {
            // The insert and the delete run in one transaction, so a failure in either rolls back
            // both.
            customGroupPointRepository.deleteAll(customGroupLeverageTables);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long groupId) throws ServiceException {
        List<CustomGroupPointTable> customGroupHideTables = customGroupPointRepository.findAllByGroupId(groupId);
        if (customGroupHideTables != null && customGroupHideTables.size() > 0) {
            customGroupPointRepository.deleteAll(customGroupHideTables);
        } else {
            throw ServiceException.exception("info_not_found");
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteIn(List<Long> groupIds) throws ServiceException {
        // Fails with info_not_found only when none of the ids has rows. Ids without rows are
        // otherwise skipped.
        List<CustomGroupPointTable> customGroupLeverageTables = customGroupPointRepository.findAllByGroupIdIn(groupIds);
        if (customGroupLeverageTables != null && customGroupLeverageTables.size() > 0) {
            customGroupPointRepository.deleteAll(customGroupLeverageTables);
        } else {
            throw ServiceException.exception("info_not_found");
        }
    }

    @Override
    public List<CustomGroupPointDto> getByGroupIdIn(List<Long> groupIds) throws ServiceException {
        List<CustomGroupPointTable> customGroupLeverageTables = customGroupPointRepository.getAllByGroupIdIn(groupIds);
        if (customGroupLeverageTables != null && customGroupLeverageTables.size() > 0) {
            // Rows are grouped by group id, and groups without rows are absent from the result.
            // The list order follows HashMap iteration, not the order of groupIds.
            Map<Long, CustomGroupPointDto> customGroupLeverageDtoMap = new HashMap<>();
            for (CustomGroupPointTable customGroupLeverageTable : customGroupLeverageTables) {
                Long groupId = customGroupLeverageTable.getGroupId();
                CustomGroupPointDto customGroupHideDto = customGroupLeverageDtoMap.getOrDefault(groupId, null);
                if (customGroupHideDto == null) {
                    customGroupHideDto = new CustomGroupPointDto();
                    customGroupHideDto.setGroupId(groupId);
                }
                List<Float> points = customGroupHideDto.getPoints();
                if (points == null) {
                    points = new ArrayList<>();
                }
                points.add(customGroupLeverageTable.getPoint());
                customGroupHideDto.setPoints(points);
                customGroupLeverageDtoMap.put(groupId, customGroupHideDto);
            }
            List<CustomGroupPointDto> customGroupHideDtos = new ArrayList<>();
            customGroupLeverageDtoMap.forEach((k, v) -> {
                customGroupHideDtos.add(v);
            });
            return customGroupHideDtos;
        } else {
            throw ServiceException.exception("info_not_found");
        }
    }
}
