/*
 * Keeps the list of excluded login numbers for each revoke-credit rule, keyed by that rule's id.
 * Saving replaces the whole list inside one transaction: it removes the existing rows for the id
 * and inserts the given entries with the id set on each. Deleting removes the rows for several ids
 * at once, and reading returns only the login values.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.RiskRevokeCreditRuleExcludeLoginRepository;
import com.crm.manager.service.RiskRevokeCreditRuleExcludeLoginService;
import com.crm.rely.backend.core.dto.risk.revoke.credit.rule.exclude.login.RiskRevokeCreditRuleExcludeLoginDto;
import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.exclude.login.RiskRevokeCreditRuleExcludeLoginSaveEntity;
import com.crm.rely.backend.core.pojo.table.RiskRevokeCreditRuleExcludeLoginTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class RiskRevokeCreditRuleExcludeLoginServiceImpl implements RiskRevokeCreditRuleExcludeLoginService {

    @Autowired
    private RiskRevokeCreditRuleExcludeLoginRepository riskRevokeCreditRuleExcludeLoginRepository;

    /**
     * 排除账号-保存
     *
     * @param entities
     * @param revokeCreditRuleId
     * @throws ServiceException
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void save(Long revokeCreditRuleId, List<RiskRevokeCreditRuleExcludeLoginSaveEntity> entities) throws ServiceException {
        // 排除账号信息查询
        List<RiskRevokeCreditRuleExcludeLoginTable> riskRevokeCreditRuleExcludeLoginTables = riskRevokeCreditRuleExcludeLoginRepository.findAllByRevokeCreditRuleId(revokeCreditRuleId);
        // Old rows are removed first so that the saved list replaces the previous one instead of
        // adding to it; e.g. rule 7 holding logins 1 and 2, saved with [2, 3], ends with rows for
        // 2 and 3 only.
        if (riskRevokeCreditRuleExcludeLoginTables != null && riskRevokeCreditRuleExcludeLoginTables.size() > 0) {
            // 排除账号-删除
            riskRevokeCreditRuleExcludeLoginRepository.deleteInBatch(riskRevokeCreditRuleExcludeLoginTables);
        }

        // A null or empty list leaves the rule with no exclusions, because the delete above has
        // already run.
        if (entities != null && entities.size() > 0) {
            // 保存设置
            List<RiskRevokeCreditRuleExcludeLoginTable> riskRevokeCreditRuleExcludeLoginSaveTables = new ArrayList<>(entities.size());
            for (RiskRevokeCreditRuleExcludeLoginSaveEntity riskRevokeCreditRuleExcludeLoginSaveEntity : entities) {
                RiskRevokeCreditRuleExcludeLoginTable riskRevokeCreditRuleExcludeLoginTable = new RiskRevokeCreditRuleExcludeLoginTable();
                BeanUtils.copyProperties(riskRevokeCreditRuleExcludeLoginSaveEntity, riskRevokeCreditRuleExcludeLoginTable);
                // Set after the property copy so that the id from the argument wins over any value
                // the copy may have set.
                riskRevokeCreditRuleExcludeLoginTable.setRevokeCreditRuleId(revokeCreditRuleId);
                riskRevokeCreditRuleExcludeLoginSaveTables.add(riskRevokeCreditRuleExcludeLoginTable);
            }
            // All the new rows are written in one saveAll call.
            riskRevokeCreditRuleExcludeLoginRepository.saveAll(riskRevokeCreditRuleExcludeLoginSaveTables);
        }
    }

    /**
     * 排除账号-删除
     *
     * @param revokeCreditRuleIds
     * @throws ServiceException
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public void delete(List<Long> revokeCreditRuleIds) throws ServiceException {
        // Matches rows that belong to any of the given rule ids.
        List<RiskRevokeCreditRuleExcludeLoginTable> riskRevokeCreditRuleExcludeLoginTables = riskRevokeCreditRuleExcludeLoginRepository.findAllByRevokeCreditRuleIdIn(revokeCreditRuleIds);

        // Nothing is deleted when no row matches, including when the id list matches no rule.
        if (riskRevokeCreditRuleExcludeLoginTables != null && riskRevokeCreditRuleExcludeLoginTables.size() > 0) {
            riskRevokeCreditRuleExcludeLoginRepository.deleteAll(riskRevokeCreditRuleExcludeLoginTables);
        }
    }

    /**
     * 获取排除账号列表
     *
     * @param revokeCreditRuleId
     * @return
     * @throws ServiceException
     */
    @Override
    public List<Long> getExcludeLoginDto(Long revokeCreditRuleId) throws ServiceException {
        List<RiskRevokeCreditRuleExcludeLoginTable> riskRevokeCreditRuleExcludeLoginTables = riskRevokeCreditRuleExcludeLoginRepository.getAllByRevokeCreditRuleId(revokeCreditRuleId);
        // Returns null, not an empty list, when the rule has no exclusions; callers receive that
        // null as it is.
        if (riskRevokeCreditRuleExcludeLoginTables != null && riskRevokeCreditRuleExcludeLoginTables.size() > 0) {
            // 提取账号
            List<Long> excludeLogins = new ArrayList<>(riskRevokeCreditRuleExcludeLoginTables.size());
            for (RiskRevokeCreditRuleExcludeLoginTable riskRevokeCreditRuleExcludeLoginTable : riskRevokeCreditRuleExcludeLoginTables) {
                // Only the login value of each row is kept, in the order the repository returns
                // them; duplicates are not removed.
                excludeLogins.add(riskRevokeCreditRuleExcludeLoginTable.getLogin());
            }
            return excludeLogins;
        }
        return null;
    }

    /**
     * Copies same-named properties from an exclusion row into a new DTO.
     */
    private RiskRevokeCreditRuleExcludeLoginDto transform(RiskRevokeCreditRuleExcludeLoginTable riskRevokeCreditRuleExcludeLoginTable) {
        RiskRevokeCreditRuleExcludeLoginDto riskRevokeCreditRuleExcludeLoginDto = new RiskRevokeCreditRuleExcludeLoginDto();
        BeanUtils.copyProperties(riskRevokeCreditRuleExcludeLoginTable, riskRevokeCreditRuleExcludeLoginDto);
        return riskRevokeCreditRuleExcludeLoginDto;
    }
}
