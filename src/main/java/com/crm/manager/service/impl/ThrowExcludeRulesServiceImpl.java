/*
 * Manages rules that exclude an account or a group from throwing, keeping them in the database and
 * mirroring them in Redis both per rule id and as one shared list under THROW_EXCLUDE_RULE_LIST.
 * addRule and updateRule reject a duplicate value of the same rule type, write the row, cache that
 * row under its id key, then call refreshCache to rewrite every valid rule and the shared list.
 * isExcluded and isGroupExcluded read the shared list, loading it from findAllValid on a cache
 * miss, and scan it for an active match of their rule type. getDataById reads the per-id key first
 * and falls back to the mapper. Every public method logs a failure and rethrows it as a
 * ServiceException carrying the original message.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.ThrowExcludeRulesMapper;
import com.crm.manager.service.ThrowExcludeRulesService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowExcludeRulesDto;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesAddEntity;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesSearchListEntity;
import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesUpdateEntity;
import com.crm.rely.backend.model.pojo.table.ThrowExcludeRuleTable;
import com.crm.rely.backend.service.RedisService;

import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 排除抛单规则服务实现类
 */
@Service
public class ThrowExcludeRulesServiceImpl implements ThrowExcludeRulesService {

    private final Logger logger = LoggerFactory.getLogger(ThrowExcludeRulesServiceImpl.class);

    /**
     * Database access for rules; each cached read in this class falls back to it when Redis has no
     * entry.
     */
    @Autowired
    private ThrowExcludeRulesMapper throwExcludeRulesMapper;

    /**
     * Redis holds two shapes of the same data: one entry per rule under getKey(id) and the whole
     * valid list under THROW_EXCLUDE_RULE_LIST; add and update write both.
     */
    @Autowired
    private RedisService redisService;

    /**
     * 规则类型：账号
     */
    private static final int RULE_TYPE_LOGIN = 1;

    /**
     * 规则类型：组别
     */
    private static final int RULE_TYPE_GROUP = 2;

    /**
     * Rejects a value already used by a rule of the same type, such as a second type 1 rule for
     * "10086", then saves and caches the new row. Because rollbackFor covers Exception and the
     * catch rethrows, any failure, including one from Redis or refreshCache, rolls back the
     * insert.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addRule(ThrowExcludeRulesAddEntity entity) throws ServiceException {
        try {
            // 1. 检查规则是否已存在
            ThrowExcludeRuleTable existingRule = throwExcludeRulesMapper.findByExcludeValue(
                    entity.getExcludeValue(), entity.getRuleType());
            if (existingRule != null) {
                // Thrown inside the try, so the catch below logs it and rethrows a new exception
                // with the same message.
                throw ServiceException.exception("该排除规则已存在");
            }

            // 2. 创建新规则
            ThrowExcludeRuleTable table = new ThrowExcludeRuleTable();
            BeanUtils.copyProperties(entity, table);
            
            // 3. 保存到数据库
            throwExcludeRulesMapper.save(table);
            
            // 4. 更新Redis缓存
            String key = getKey(table.getId());
            // The key is built from table.getId() read after save, so it depends on save having
            // filled in the generated id on this object.
            redisService.save(key, table);
            
            // 5. 刷新规则列表缓存
            refreshCache();
        } catch (Exception e) {
            logger.error("添加排除规则失败", e);
            // Wrapping keeps only the message, so callers see the same kind of exception for a
            // duplicate and for a database or Redis error.
            throw ServiceException.exception(e.getMessage());
        }
    }

    /**
     * Loads the current rule through getDataById, so the object may come from Redis rather than
     * the database, then overwrites it with the request and writes it back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateRule(ThrowExcludeRulesUpdateEntity entity) throws ServiceException {
        try {
            // 1. 检查规则是否存在
            ThrowExcludeRuleTable table = getDataById(entity.getId());
            if (table == null) {
                throw ServiceException.exception("info_not_found");
            }

            // 2. 检查要更新的值是否与其他规则重复
            ThrowExcludeRuleTable existingRule = throwExcludeRulesMapper.findByExcludeValue(
                    entity.getExcludeValue(), entity.getRuleType());
            // A row with the same value and type is allowed only when it is the rule being edited:
            // saving rule 5 with its own unchanged value passes, while giving rule 7 that same
            // value fails.
            if (existingRule != null && !existingRule.getId().equals(entity.getId())) {
                throw ServiceException.exception("该排除规则已存在");
            }

            // 3. 更新规则
            BeanUtils.copyProperties(entity, table);
            // updateById writes the merged object, and copyProperties copies null properties too,
            // so a field left null in the request replaces the stored value.
            throwExcludeRulesMapper.updateById(table);
            
            // 4. 更新Redis缓存
            String key = getKey(table.getId());
            // The per-id entry is written here before refreshCache, so getDataById returns the
            // edited rule even if it no longer appears in findAllValid.
            redisService.save(key, table);
            
            // 5. 刷新规则列表缓存
            refreshCache();
        } catch (Exception e) {
            logger.error("更新排除规则失败", e);
            throw ServiceException.exception(e.getMessage());
        }
    }

    /**
     * Returns true for the first rule of type 1 that is active (status 1, delFlag 0) and whose
     * value equals the account number as text; a null login is never excluded.
     */
    @Override
    public boolean isExcluded(Long login) throws ServiceException {
        try {
            if (login == null) {
                return false;
            }
            
            // 1. 尝试从Redis获取规则列表
            List<ThrowExcludeRuleTable> rules = redisService.getList("THROW_EXCLUDE_RULE_LIST", ThrowExcludeRuleTable.class);
            
            // 2. 如果Redis中没有数据，从数据库获取
            if (rules == null) {
                // Reached only when getList returned null; an empty cached list skips this load
                // and excludes nobody. A loaded list is written back so later calls skip the query
                // until a refresh overwrites it.
                rules = throwExcludeRulesMapper.findAllValid();
                if (rules != null) {
                    // 更新Redis缓存
                    redisService.saveList("THROW_EXCLUDE_RULE_LIST", rules);
                } else {
                    // A null from the mapper is not cached, so the next call queries the database
                    // again.
                    rules = Lists.newArrayList();
                }
            }
            
            // 3. 检查账号是否在排除列表中
            for (ThrowExcludeRuleTable rule : rules) {
                // All four conditions must hold, and the value is compared as exact text: login
                // 10086 matches "10086" but not " 10086" or "010086".
                if (rule.getRuleType() == RULE_TYPE_LOGIN 
                        && rule.getStatus() == 1 
                        && rule.getDelFlag() == 0
                        && rule.getExcludeValue().equals(String.valueOf(login))) {
                    logger.info("账号{}被排除规则[ID:{}]排除", login, rule.getId());
                    return true;
                }
            }
            
            return false;
        } catch (Exception e) {
            logger.error("检查账号是否被排除失败", e);
            throw ServiceException.exception(e.getMessage());
        }
    }

    /**
     * Same cache-then-database lookup as isExcluded, but over type 2 rules compared with the group
     * name; null, empty or whitespace-only names return false.
     */
    @Override
    public boolean isGroupExcluded(String group) throws ServiceException {
        try {
            if (!StringUtils.hasText(group)) {
                return false;
            }
            
            // 1. 尝试从Redis获取规则列表
            List<ThrowExcludeRuleTable> rules = redisService.getList("THROW_EXCLUDE_RULE_LIST", ThrowExcludeRuleTable.class);
            
            // 2. 如果Redis中没有数据，从数据库获取
            if (rules == null) {
                rules = throwExcludeRulesMapper.findAllValid();
                if (rules != null) {
                    // 更新Redis缓存
                    redisService.saveList("THROW_EXCLUDE_RULE_LIST", rules);
                } else {
                    rules = Lists.newArrayList();
                }
            }
            
            // 3. 检查组别是否在排除列表中
            for (ThrowExcludeRuleTable rule : rules) {
                // String.equals is exact and case-sensitive, so "VIP" and "vip" count as different
                // groups.
                if (rule.getRuleType() == RULE_TYPE_GROUP 
                        && rule.getStatus() == 1 
                        && rule.getDelFlag() == 0
                        && rule.getExcludeValue().equals(group)) {
                    logger.info("分组{}被排除规则[ID:{}]排除", group, rule.getId());
                    return true;
                }
            }
            
            return false;
        } catch (Exception e) {
            logger.error("检查分组是否被排除失败", e);
            throw ServiceException.exception(e.getMessage());
        }
    }

    /**
     * Reads the per-id key first and queries the mapper only on a miss, caching what it finds; a
     * missing rule returns null and is not cached, and updateRule turns that null into
     * info_not_found.
     */
    @Override
    public ThrowExcludeRuleTable getDataById(Long id) throws ServiceException {
        try {
            // 1. 尝试从Redis获取
            String key = getKey(id);
            ThrowExcludeRuleTable table = redisService.getEntity(key, ThrowExcludeRuleTable.class);
            
            // 2. 如果Redis中没有数据，从数据库获取
            if (table == null) {
                table = throwExcludeRulesMapper.findById(id);
                if (table != null) {
                    // 更新Redis缓存
                    redisService.save(key, table);
                }
            }
            
            return table;
        } catch (Exception e) {
            logger.error("获取排除规则失败", e);
            throw ServiceException.exception(e.getMessage());
        }
    }

    /**
     * Always queries the database with the caller's filters, bypassing Redis, and copies each row
     * into a DTO by matching property names.
     */
    @Override
    public List<ThrowExcludeRulesDto> searchList(ThrowExcludeRulesSearchListEntity entity) throws ServiceException {
        try {
            // 1. 查询规则列表
            List<ThrowExcludeRuleTable> tables = throwExcludeRulesMapper.searchList(entity);
            
            // 2. 转换为DTO并返回
            List<ThrowExcludeRulesDto> dtos = Lists.newArrayList();
            for (ThrowExcludeRuleTable table : tables) {
                dtos.add(convertTableToDto(table));
            }
            
            return dtos;
        } catch (Exception e) {
            logger.error("查询排除规则列表失败", e);
            throw ServiceException.exception(e.getMessage());
        }
    }
    
    /**
     * 转换表对象为DTO对象
     */
    private ThrowExcludeRulesDto convertTableToDto(ThrowExcludeRuleTable table) {
        ThrowExcludeRulesDto dto = ThrowExcludeRulesDto.getInstance();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }
    
    /**
     * 获取Redis的key
     */
    private String getKey(Long id) {
        // Builds keys such as THROW_EXCLUDE_RULE_PREFIX42 for id 42; the prefix and id are joined
        // with no separator.
        return String.format("%s%d", "THROW_EXCLUDE_RULE_PREFIX", id);
    }
    
    /**
     * 刷新规则缓存
     */
    private void refreshCache() throws ServiceException {
        // Runs at the end of addRule and updateRule within their transactions, so a failure here
        // also rolls back their database change. It rewrites each valid rule's per-id entry and
        // then replaces the shared list with the same rows, storing an empty list when there are
        // none.
        try {
            // 1. 获取所有有效规则
            List<ThrowExcludeRuleTable> tables = throwExcludeRulesMapper.findAllValid();
            if (tables == null) {
                tables = Lists.newArrayList();
            }
            
            // 2. 更新Redis缓存
            for (ThrowExcludeRuleTable table : tables) {
                String key = getKey(table.getId());
                redisService.save(key, table);
            }
            
            // 3. 更新规则列表缓存
            redisService.saveList("THROW_EXCLUDE_RULE_LIST", tables);
            
            logger.info("刷新排除规则缓存完成，共{}条规则", tables.size());
        } catch (Exception e) {
            logger.error("刷新排除规则缓存失败", e);
            throw ServiceException.exception(e.getMessage());
        }
    }
}
