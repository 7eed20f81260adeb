/*
 * Replaces and reads the full list of commission level settings. add turns every request into a
 * row stamped with one shared add time. It then deletes all stored rows and saves the new ones, in
 * one transaction, so a failed save keeps the old list. getList returns every row ordered by
 * level, then id, copied into DTOs.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.FollowCommissionConfigRepository;
import com.crm.manager.service.follow.FollowCommissionConfigService;
import com.crm.rely.backend.core.dto.follow.config.FollowCommissionConfigDto;
import com.crm.rely.backend.core.entity.follow.config.FollowCommissionConfigAddEntity;
import com.crm.rely.backend.core.pojo.table.FollowCommissionConfigTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The game commission levels, saved and read as one list: a save replaces the whole list.
 */
@Service
public class FollowCommissionConfigServiceImpl implements FollowCommissionConfigService {
    @Autowired
    private FollowCommissionConfigRepository followCommissionConfigRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(List<FollowCommissionConfigAddEntity> configEntityList) throws Exception {
        // One timestamp is shared by every row of the same save.
        Date now = new Date();
        List<FollowCommissionConfigTable> tables = new ArrayList<>();
        // Rows are built before the delete. An empty list clears the settings, and a null one
        // throws before anything is removed.
        for (FollowCommissionConfigAddEntity entity : configEntityList) {
            FollowCommissionConfigTable table = new FollowCommissionConfigTable();
            BeanUtils.copyProperties(entity, table);
            table.setAddTime(now);
            tables.add(table);
        }
        // deleteAllInBatch removes every stored row with one bulk delete and does not load the
        // rows first.
        followCommissionConfigRepository.deleteAllInBatch();
        followCommissionConfigRepository.saveAll(tables);
    }

    @Override
    public List<FollowCommissionConfigDto> getList() throws Exception {
        List<FollowCommissionConfigDto> dtos = new ArrayList<>();
        // Rows with the same level are ordered by id, so the order is stable between reads.
        for (FollowCommissionConfigTable table : followCommissionConfigRepository.findAll(Sort.by("level", "id"))) {
            FollowCommissionConfigDto dto = new FollowCommissionConfigDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return dtos;
    }
}
