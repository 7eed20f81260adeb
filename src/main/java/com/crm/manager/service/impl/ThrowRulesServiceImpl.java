/*
 * Creates, reads, updates and deletes rules stored through ThrowRulesMapper, with Redis as a
 * read-through cache keyed by rule id. Single-rule reads try Redis first, load from the mapper on
 * a miss and store the result. Add and update write to the database and then rewrite the cached
 * entry. Delete removes the key both before the delete and again after the transaction commits.
 * Names stay unique because add, and any update that changes a name, check countByName first.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.ThrowRulesMapper;
import com.crm.manager.service.ThrowRulesService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowRulesDto;
import com.crm.rely.backend.model.entity.thr.ThrowRulesAddEntity;
import com.crm.rely.backend.model.entity.thr.ThrowRulesSearchListEntity;
import com.crm.rely.backend.model.entity.thr.ThrowRulesUpdateEntity;
import com.crm.rely.backend.model.pojo.table.ThrowRulesTable;
import com.crm.rely.backend.service.RedisService;

import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronization;
import org.springframework.transaction.support.TransactionSynchronizationManager;

@Service
public class ThrowRulesServiceImpl implements ThrowRulesService {

    private final Logger logger = LoggerFactory.getLogger(ThrowRulesServiceImpl.class);

    @Autowired
    private ThrowRulesMapper throwRulesMapper;

    @Autowired
    private RedisService redisService;

    @Override
    public ThrowRulesTable getDataById(Long id) throws ServiceException {
        try {
            String key = getKey(id);
            // On a cache miss the mapper result is stored under the key, so the next read of this
            // id is served from Redis.
            ThrowRulesTable throwRulesTable = redisService.getEntity(key, ThrowRulesTable.class);
            if (throwRulesTable == null) {
                throwRulesTable = throwRulesMapper.findById(id);
                redisService.save(key, throwRulesTable);
            }
            return throwRulesTable;
        } catch (Exception e) {
            logger.error(e.getMessage());
            // Any failure, whether from Redis or from the mapper, is rethrown as a
            // ServiceException that keeps only the message.
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteById(Long id) throws ServiceException {
        try {
            String key = getKey(id);
            // The first removal clears the entry before the row is deleted. The second removal
            // below covers anything cached while the transaction is still open.
            redisService.remove(key);
            throwRulesMapper.deleteById(id);
            // The entry is removed again once the delete commits, so a read made in between
            // cannot leave the deleted rule cached.
            if (TransactionSynchronizationManager.isSynchronizationActive()) {
                // afterCommit runs only if the transaction commits. On a rollback the key stays
                // removed and the next read reloads the row from the database.
                TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronization() {
                    @Override
                    public void afterCommit() {
                        redisService.remove(key);
                    }
                });
            } else {
                // With no active transaction synchronization, the second removal happens at once.
                redisService.remove(key);
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    public ThrowRulesDto searchById(Long id) throws ServiceException {
        // Reads through the cache, so the result can be an entry written by add or update without
        // a database query.
        ThrowRulesTable throwRulesTable = getDataById(id);
        ThrowRulesDto throwRulesDto = new ThrowRulesDto();
        BeanUtils.copyProperties(throwRulesTable, throwRulesDto);
        return throwRulesDto;
    }

    @Override
    public List<ThrowRulesDto> searchList(ThrowRulesSearchListEntity throwRulesSearchListEntity) throws ServiceException {
        // List searches always go to the mapper and neither read nor fill the cache.
        List<ThrowRulesTable> throwRulesTables = throwRulesMapper.searchList(throwRulesSearchListEntity);
        List<ThrowRulesDto> throwRulesDtos = Lists.newArrayList();
        for (ThrowRulesTable table : throwRulesTables) {
            throwRulesDtos.add(convertTableToDto(table));
        }
        return throwRulesDtos;
    }


    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(ThrowRulesAddEntity throwRulesAddEntity) throws ServiceException {
        Integer nameCount = throwRulesMapper.countByName(throwRulesAddEntity.getName());
        // Any existing row with this name rejects the add.
        if (nameCount >= 1) {
            throw ServiceException.exception("Name exists");
        }
        ThrowRulesTable throwRulesTable = new ThrowRulesTable();
        BeanUtils.copyProperties(throwRulesAddEntity, throwRulesTable);
        throwRulesMapper.save(throwRulesTable);
        // The key is built after save from the table's id, so the mapper's save must fill in the
        // id for the cache entry to match later reads.
        redisService.save(getKey(throwRulesTable.getId()), throwRulesTable);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateById(ThrowRulesUpdateEntity throwRulesUpdateEntity) throws ServiceException {
        // The current row comes through the cache, and a missing rule fails with info_not_found.
        final ThrowRulesTable throwRulesTable = getDataById(throwRulesUpdateEntity.getId());
        if (throwRulesTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        String key = getKey(throwRulesUpdateEntity.getId());
        // A name that is unchanged apart from letter case skips the uniqueness check, so renaming
        // "Alpha" to "ALPHA" never calls countByName.
        if (throwRulesTable.getName().equalsIgnoreCase(throwRulesUpdateEntity.getName())) {
            // Spring's copyProperties also copies null values, so every matching property of the
            // loaded row is overwritten by the update entity.
            BeanUtils.copyProperties(throwRulesUpdateEntity, throwRulesTable);
            throwRulesMapper.updateById(throwRulesTable);
            redisService.save(key, throwRulesTable);
        } else {
            // A real rename is rejected if any row already uses the new name.
            Integer nameCount = throwRulesMapper.countByName(throwRulesUpdateEntity.getName());
            if (nameCount >= 1) {
                throw ServiceException.exception("Name exists");
            }
            BeanUtils.copyProperties(throwRulesUpdateEntity, throwRulesTable);
            throwRulesMapper.updateById(throwRulesTable);
            redisService.save(key, throwRulesTable);
        }

    }

    private ThrowRulesDto convertTableToDto(ThrowRulesTable throwRulesTable) throws ServiceException {
        ThrowRulesDto throwRulesDto = ThrowRulesDto.getInstance();
        BeanUtils.copyProperties(throwRulesTable, throwRulesDto);
        return throwRulesDto;
    }

    private String getKey(Long id) throws ServiceException {
        // Id 42 gives the key "THROW_RULE_PREFIX_42", the same key used by every read and write in
        // this class.
        return String.format("%s%d", "THROW_RULE_PREFIX_", id);
    }


}
