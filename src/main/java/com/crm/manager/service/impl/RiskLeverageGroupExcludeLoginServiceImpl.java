/*
 * Stores the logins a leverage rule group leaves out, one row per login, linked by the group id.
 * save deletes the group's current rows and inserts the new list in one transaction, forcing the
 * group id onto each row. delete removes the rows of several groups at once. getExcludeLoginDto
 * returns only the login numbers.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.RiskLeverageGroupExcludeLoginRepository;
import com.crm.manager.service.RiskLeverageGroupExcludeLoginService;
import com.crm.rely.backend.core.entity.risk.leverage.group.exclude.login.RiskLeverageRuleExcludeLoginSaveEntity;
import com.crm.rely.backend.core.pojo.table.RiskLeverageGroupExcludeLoginTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The logins a leverage rule group leaves out; a save replaces the group's logins.
 */
@Service
public class RiskLeverageGroupExcludeLoginServiceImpl implements RiskLeverageGroupExcludeLoginService {

    @Autowired
    private RiskLeverageGroupExcludeLoginRepository repository;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(Long ruleGroupId, List<RiskLeverageRuleExcludeLoginSaveEntity> entities) throws ServiceException {
        // The old rows are removed first, so a null or empty list leaves the group with no
        // excluded logins.
        repository.deleteAll(repository.findAllByLeverageGroupId(ruleGroupId));
        if (entities == null) {
            return;
        }
        List<RiskLeverageGroupExcludeLoginTable> tables = new ArrayList<>(entities.size());
        for (RiskLeverageRuleExcludeLoginSaveEntity entity : entities) {
            RiskLeverageGroupExcludeLoginTable table = new RiskLeverageGroupExcludeLoginTable();
            BeanUtils.copyProperties(entity, table);
            // Set after the copy, so the argument's group id wins over any same-named property of
            // the request.
            table.setLeverageGroupId(ruleGroupId);
            tables.add(table);
        }
        repository.saveAll(tables);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(List<Long> ruleGroupIds) throws ServiceException {
        // Rows are found for all given group ids and then deleted; ids without rows are ignored.
        repository.deleteAll(repository.findAllByLeverageGroupIdIn(ruleGroupIds));
    }

    @Override
    public List<Long> getExcludeLoginDto(Long ruleGroupId) throws ServiceException {
        List<Long> logins = new ArrayList<>();
        // Only the login of each row is kept; duplicates are returned as stored.
        for (RiskLeverageGroupExcludeLoginTable table : repository.getAllByLeverageGroupId(ruleGroupId)) {
            logins.add(table.getLogin());
        }
        return logins;
    }
}
