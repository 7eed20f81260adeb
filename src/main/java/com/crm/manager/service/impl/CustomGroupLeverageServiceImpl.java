/*
 * Stores each group's leverage values as one row per value. In one transaction, save brings the
 * stored rows in line with a requested list. It leaves matching rows untouched, inserts requested
 * values that have no stored match and deletes stored rows that have no requested match, so
 * unchanged leverages keep their original audit fields. The getters build DTOs of group id plus
 * leverage list from the rows, and reads and deletes both throw info_not_found when they find no
 * rows.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.CustomGroupLeverageRepository;
import com.crm.manager.service.CustomGroupLeverageService;
import com.crm.rely.backend.core.dto.custom.group.leverage.CustomGroupLeverageDto;
import com.crm.rely.backend.core.entity.custom.group.leverage.CustomGroupLeverageSaveEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupLeverageTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomGroupLeverageServiceImpl implements CustomGroupLeverageService {
    @Autowired
    private CustomGroupLeverageRepository customGroupLeverageRepository;

    @Override
    public CustomGroupLeverageDto getByGroupId(Long groupId) throws ServiceException {
        List<CustomGroupLeverageTable> customGroupLeverageTables = customGroupLeverageRepository.getAllByGroupId(groupId);
        // An empty result is an error here rather than an empty DTO. Leverages are listed in the
        // order the repository returns the rows.
        if (null != customGroupLeverageTables && customGroupLeverageTables.size() > 0) {
            CustomGroupLeverageDto customGroupLeverageDto = new CustomGroupLeverageDto();
            customGroupLeverageDto.setGroupId(groupId);
            List<Integer> leverages = new ArrayList<>(customGroupLeverageTables.size());
            for (CustomGroupLeverageTable customGroupLeverageTable : customGroupLeverageTables) {
                leverages.add(customGroupLeverageTable.getLeverage());
            }
            customGroupLeverageDto.setLeverages(leverages);
            return customGroupLeverageDto;
        }
        throw ServiceException.exception("info_not_found");
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(CustomGroupLeverageSaveEntity entity) throws ServiceException {
        // A null or empty leverage list is refused as system_error; removing every leverage of a
        // group goes through delete instead.
        if (null == entity || null == entity.getGroupId() || null == entity.getLeverages() || entity.getLeverages().size() <= 0) {
            throw ServiceException.exception("system_error");
        }
        // 删除不符合[从现有中去掉需要保存的数据（需要保存的数据在现有是存在的）,现有的数据不存在于需要保存的数据中就保存，存在就不保存可以去掉大部分数据(如果有不存在于需要保存的数据，说明这个数据被调整了，在后面需要删除)]
        List<CustomGroupLeverageTable> customGroupLeverageTables = customGroupLeverageRepository.findAllByGroupId(entity.getGroupId());
        // 如果为空直接保存即可
        if (null != customGroupLeverageTables) {
            // Example with stored rows 100, 200, 500 and requested values 200, 1000: 100 misses
            // and l becomes 1. 200 matches and is dropped from both lists, so 500 slides into slot
            // 1 and then misses. Finally 1000 is inserted and rows 100 and 500 are deleted.
            for (int l = 0; l < customGroupLeverageTables.size(); ) {
                CustomGroupLeverageTable customGroupLeverageTable = customGroupLeverageTables.get(l);
                // Each stored row can consume only one requested value. With stored [100] and
                // requested [100, 100], the one 100 row is kept and a second row for 100 is
                // inserted. Likewise, with two stored 100 rows and one requested 100, the second
                // stored row is deleted.
                boolean matched = false;
                for (int i = 0; i < entity.getLeverages().size(); i++) {
                    Integer leverage = entity.getLeverages().get(i);
                    // 在需要保存的数据中找到了指定的杠杆
                    if (leverage.equals(customGroupLeverageTable.getLeverage())) {
                        // 将杠杆从保存的数据去掉
                        entity.getLeverages().remove(leverage);
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    // 去掉
                    customGroupLeverageTables.remove(customGroupLeverageTable);
                    // 如果已经删除了，那就不移动l的值，否则会出现跳跃式遗漏
                } else {
                    // 如果没有查到，那么就移动指针，继续循环
                    l++;
                }
            }
        }
        // 将剩下的数据保存
        if (entity.getLeverages().size() > 0) {
            List<CustomGroupLeverageTable> customGroupLeverageSaveTables = new ArrayList<>();
            for (Integer leverage : entity.getLeverages()) {
                CustomGroupLeverageTable customGroupLeverageTable = new CustomGroupLeverageTable();
                customGroupLeverageTable.setGroupId(entity.getGroupId());
                customGroupLeverageTable.setLeverage(leverage);
                customGroupLeverageTable.setAddIp(entity.getIp());
                customGroupLeverageTable.setAddTime(entity.getTime());
                customGroupLeverageTable.setAddUser(entity.getUserId());
                customGroupLeverageSaveTables.add(customGroupLeverageTable);
            }
            // All new rows take the ip, time and user from the save entity as their add audit
            // fields and are written in one batch.
            customGroupLeverageRepository.saveAll(customGroupLeverageSaveTables);
        }
        // 删除剩余的数据
        if (null != customGroupLeverageTables) {
            // The rows left in this list matched nothing requested, so they are removed. This runs
            // after the inserts, within the same transaction.
            customGroupLeverageRepository.deleteAll(customGroupLeverageTables);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long groupId) throws ServiceException {
        List<CustomGroupLeverageTable> customGroupLeverageTables = customGroupLeverageRepository.findAllByGroupId(groupId);
        // Throws info_not_found when the group has no leverage rows, so a caller deleting a group
        // whose leverages are already gone gets an error.
        if (null == customGroupLeverageTables || customGroupLeverageTables.size() <= 0) {
            throw ServiceException.exception("info_not_found");
        }
        customGroupLeverageRepository.deleteAll(customGroupLeverageTables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteIn(List<Long> groupIds) throws ServiceException {
        List<CustomGroupLeverageTable> customGroupLeverageTables = customGroupLeverageRepository.findAllByGroupIdIn(groupIds);
        // Fails only if the whole set of ids yields no rows; ids without rows alongside ids that
        // have rows are ignored.
        if (null == customGroupLeverageTables || customGroupLeverageTables.size() <= 0) {
            throw ServiceException.exception("info_not_found");
        }
        customGroupLeverageRepository.deleteAll(customGroupLeverageTables);
    }

    @Override
    public List<CustomGroupLeverageDto> getByGroupIdIn(List<Long> groupIds) throws ServiceException {
        List<CustomGroupLeverageTable> customGroupLeverageTables = customGroupLeverageRepository.getAllByGroupIdIn(groupIds);
        if (null != customGroupLeverageTables && customGroupLeverageTables.size() > 0) {
            // Rows are bucketed by group id in a HashMap, so the result order is unrelated to the
            // id list, groups without rows are absent, and each group's leverages keep row order.
            // For example, rows (5, 100), (6, 50), (5, 200) give group 5 the leverages [100, 200]
            // and group 6 the leverages [50].
            Map<Long, CustomGroupLeverageDto> customGroupLeverageDtoMap = new HashMap<>();
            for (CustomGroupLeverageTable customGroupLeverageTable : customGroupLeverageTables) {
                Long groupId = customGroupLeverageTable.getGroupId();
                CustomGroupLeverageDto customGroupLeverageDto = customGroupLeverageDtoMap.getOrDefault(groupId, null);
                if (null == customGroupLeverageDto) {
                    customGroupLeverageDto = new CustomGroupLeverageDto();
                    customGroupLeverageDto.setGroupId(groupId);
                }
                List<Integer> leverages = customGroupLeverageDto.getLeverages();
                if (null == leverages) {
                    leverages = new ArrayList<>();
                }
                leverages.add(customGroupLeverageTable.getLeverage());
                customGroupLeverageDto.setLeverages(leverages);
                customGroupLeverageDtoMap.put(groupId, customGroupLeverageDto);
            }
            List<CustomGroupLeverageDto> customGroupLeverageDtos = new ArrayList<>();
            customGroupLeverageDtoMap.forEach((k, v) -> customGroupLeverageDtos.add(v));
            return customGroupLeverageDtos;
        }
        throw ServiceException.exception("info_not_found");
    }
}
