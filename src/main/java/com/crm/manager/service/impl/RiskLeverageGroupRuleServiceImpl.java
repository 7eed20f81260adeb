/*
 * Stores the leverage tiers of a rule group, one row per tier, linked by the group id. save
 * deletes the group's tiers and inserts the new list in one transaction, setting the group id on
 * each row. delete clears the tiers of several groups. getRuleDto copies the group's tiers into
 * DTOs in repository order.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.RiskLeverageGroupRuleRepository;
import com.crm.manager.service.RiskLeverageGroupRuleService;
import com.crm.rely.backend.core.dto.risk.leverage.group.rule.RiskLeverageGroupRuleDto;
import com.crm.rely.backend.core.entity.risk.leverage.group.rule.RiskLeverageGroupRuleSaveEntity;
import com.crm.rely.backend.core.pojo.table.RiskLeverageGroupRuleTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The leverage tiers of a rule group; a save replaces the group's tiers.
 */
@Service
public class RiskLeverageGroupRuleServiceImpl implements RiskLeverageGroupRuleService {

    @Autowired
    private RiskLeverageGroupRuleRepository repository;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(Long groupId, List<RiskLeverageGroupRuleSaveEntity> entities) throws ServiceException {
        // The old tiers are deleted first, so a null or empty list leaves the group with no tiers.
        repository.deleteAll(repository.findAllByLeverageGroupId(groupId));
        if (entities == null) {
            return;
        }
        List<RiskLeverageGroupRuleTable> tables = new ArrayList<>(entities.size());
        for (RiskLeverageGroupRuleSaveEntity entity : entities) {
            RiskLeverageGroupRuleTable table = new RiskLeverageGroupRuleTable();
            BeanUtils.copyProperties(entity, table);
            // Set after the copy, so the argument's group id wins over any same-named property of
            // the request.
            table.setLeverageGroupId(groupId);
            tables.add(table);
        }
        repository.saveAll(tables);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(List<Long> groupIds) throws ServiceException {
        // Tiers are found for all given group ids and then deleted; ids without tiers are ignored.
        repository.deleteAll(repository.findAllByLeverageGroupIdIn(groupIds));
    }

    @Override
    public List<RiskLeverageGroupRuleDto> getRuleDto(Long groupId) throws ServiceException {
        List<RiskLeverageGroupRuleDto> dtos = new ArrayList<>();
        // Rows are copied by matching property names, in the order the repository returns them.
        for (RiskLeverageGroupRuleTable table : repository.getAllByLeverageGroupId(groupId)) {
            RiskLeverageGroupRuleDto dto = new RiskLeverageGroupRuleDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return dtos;
    }
}
