/*
 * Stores the rule rows of one leverage login, keyed by its login id. save removes every row found
 * for the login, then inserts the given entities as new rows stamped with that id. delete clears
 * the rows of several logins at once, and getRuleDto copies a login's rows into DTOs. Both writes
 * run in a transaction that rolls back on any exception, so a failed insert also undoes the
 * deletion.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.RiskLeverageLoginRuleRepository;
import com.crm.manager.service.RiskLeverageLoginRuleService;
import com.crm.rely.backend.core.dto.risk.leverage.login.rule.RiskLeverageLoginRuleDto;
import com.crm.rely.backend.core.entity.risk.leverage.login.rule.RiskLeverageLoginRuleSaveEntity;
import com.crm.rely.backend.core.pojo.table.RiskLeverageLoginRuleTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The leverage tiers of a login; a save replaces the login's tiers.
 */
@Service
public class RiskLeverageLoginRuleServiceImpl implements RiskLeverageLoginRuleService {

    @Autowired
    private RiskLeverageLoginRuleRepository repository;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(Long loginId, List<RiskLeverageLoginRuleSaveEntity> entities) throws ServiceException {
        // The old rows go before the null check, so a null list clears the login and inserts
        // nothing. An empty list ends the same way.
        repository.deleteAll(repository.findAllByLeverageLoginId(loginId));
        if (entities == null) {
            return;
        }
        List<RiskLeverageLoginRuleTable> tables = new ArrayList<>(entities.size());
        for (RiskLeverageLoginRuleSaveEntity entity : entities) {
            RiskLeverageLoginRuleTable table = new RiskLeverageLoginRuleTable();
            // Any leverageLoginId copied from the entity is overwritten on the next line, so every
            // row belongs to the loginId argument.
            BeanUtils.copyProperties(entity, table);
            table.setLeverageLoginId(loginId);
            tables.add(table);
        }
        repository.saveAll(tables);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(List<Long> loginIds) throws ServiceException {
        repository.deleteAll(repository.findAllByLeverageLoginIdIn(loginIds));
    }

    @Override
    public List<RiskLeverageLoginRuleDto> getRuleDto(Long loginId) throws ServiceException {
        List<RiskLeverageLoginRuleDto> dtos = new ArrayList<>();
        // A login with no rows gives an empty list, not null.
        for (RiskLeverageLoginRuleTable table : repository.getAllByLeverageLoginId(loginId)) {
            RiskLeverageLoginRuleDto dto = new RiskLeverageLoginRuleDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return dtos;
    }
}
