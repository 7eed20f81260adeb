/*
 * Contract for throw exclusion rules. Rules can be added and updated, looked up by id and searched
 * by condition. Two checks tell whether an account id, or a group name, falls under an exclusion.
 * All members report failure through ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowExcludeRulesDto;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesAddEntity;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesSearchListEntity;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesUpdateEntity;
import com.crm.rely.backend.model.pojo.table.ThrowExcludeRuleTable;

import java.util.List;

/**
 * Implementations sit behind the rule pages and the exclusion checks alike, so a change to how
 * rules are stored affects both.
 */
public interface ThrowExcludeRulesService {

    /**
     * 添加规则
     *
     * @param entity
     */
    void addRule(ThrowExcludeRulesAddEntity entity) throws ServiceException;

    /**
     * 更新规则
     *
     * @param entity ThrowExcludeRulesUpdateEntity
     */
    void updateRule(ThrowExcludeRulesUpdateEntity entity) throws ServiceException;


    /**
     * 根据accountId判断是否过滤掉
     *
     * @param accountId
     * @return
     * @throws ServiceException
     */
    boolean isExcluded(Long accountId) throws ServiceException;


    /**
     * Group-level counterpart of isExcluded. It answers for a group name instead of an account id,
     * with the same boolean meaning.
     */
    boolean isGroupExcluded(String group) throws ServiceException;

    /**
     * 根据ID查询redis
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    ThrowExcludeRuleTable getDataById(Long id) throws ServiceException;

    /**
     * 按条件查询大注
     *
     * @param entity ThrowExcludeRulesSearchListEntity
     * @return List<ThrowExcludeRulesDto>
     */
    List<ThrowExcludeRulesDto> searchList(ThrowExcludeRulesSearchListEntity entity) throws ServiceException;
}
