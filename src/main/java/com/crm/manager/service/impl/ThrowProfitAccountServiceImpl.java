/*
 * Moves a profit account between not-thrown and throwing, using the copy held in Redis under
 * THROW_PROFIT_LOGIN_PREFIX_ plus the login as the working state. Starting a throw inserts a
 * database row, notifies ThrowTradeService and saves the new state to Redis; stopping deletes the
 * row by login and tpId and resets the Redis copy. getAll reads rows straight from the database
 * and maps them to DTOs, turning the integer delete flag into a boolean.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.ThrowProfitAccountMapper;
import com.crm.manager.service.ThrowProfitAccountService;
import com.crm.manager.service.ThrowTradeService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowProfitAccountDto;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;
import com.crm.rely.backend.model.enums.ThrowProfitAccountStatusEnum;
import com.crm.rely.backend.model.pojo.table.ThrowProfitAccountTable;
import com.crm.rely.backend.service.RedisService;

import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class ThrowProfitAccountServiceImpl implements ThrowProfitAccountService {

    private final Logger logger = LoggerFactory.getLogger(ThrowProfitAccountServiceImpl.class);

    @Autowired
    private RedisService redisService;
    @Autowired
    private ThrowProfitAccountMapper throwProfitAccountMapper;
    @Autowired
    private ThrowTradeService throwTradeService;

    /**
     * The request's status names the state being left: UNDO starts a throw and THROWING stops it,
     * and any other value changes nothing. The account must already be cached, e.g. login 10086 is
     * read from THROW_PROFIT_LOGIN_PREFIX_10086, or info_not_found is raised.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void changeStatus(ThrowProfitAccountEntity entity) throws ServiceException {
        String key;
        try {
            // 修改redis，并根据不同状态，进行数据库修改
            key = String.format("%s%d", "THROW_PROFIT_LOGIN_PREFIX_", entity.getLogin());
            ThrowProfitAccountEntity redisEntity = redisService.getEntity(key, ThrowProfitAccountEntity.class);
            if (redisEntity == null) {
                throw ServiceException.exception("info_not_found");
            }
            if (ThrowProfitAccountStatusEnum.UNDO.getCode().equals(entity.getStatus())) {
                // 数据库增加
                ThrowProfitAccountTable table = new ThrowProfitAccountTable();
                // 状态改为投放，并且绑定投放至哪个人
                redisEntity.setStatus(ThrowProfitAccountStatusEnum.THROWING.getCode());
                redisEntity.setTrId(entity.getTrId());
                // table is copied after status and trId are changed, so the saved row holds the
                // same values as the cache.
                BeanUtils.copyProperties(redisEntity, table);
                // Spring's copyProperties skips a property whose types don't match, so the boolean
                // delFlag of the cached entity is stored by hand as 1 for true and 0 for false.
                table.setDelFlag(redisEntity.getDelFlag() ? 1 : 0);
                // The row is saved before the notification and the Redis write, so if the
                // notification throws, the rollback removes the row and Redis still shows UNDO.
                throwProfitAccountMapper.save(table);
                // 通知托管端有投放盈利账号
                throwTradeService.startThrowNewAccount(redisEntity);
                // 变更redis中的状态
                redisService.save(key, redisEntity);
            } else if (ThrowProfitAccountStatusEnum.THROWING.getCode().equals(entity.getStatus())) {
                // 数据库删除
                throwProfitAccountMapper.removeByLoginAndTpId(redisEntity.getLogin(), redisEntity.getTpId());
                // 修改redis
                redisEntity.setStatus(ThrowProfitAccountStatusEnum.UNDO.getCode());
                // Resetting trId to 0 drops the binding set when the throw started, so the cached
                // copy matches the deleted row.
                redisEntity.setTrId(0L);
                redisService.save(key, redisEntity);
            }
        } catch (Exception exception) {
            // Only the message is logged; the rethrow lets the transaction roll back the insert or
            // delete.
            logger.error(exception.getMessage());
            throw ServiceException.exception(exception.getMessage());
        }
    }

    @Override
    public List<ThrowProfitAccountDto> getAll() throws ServiceException {
        // No Redis lookup here; every call queries the database.
        List<ThrowProfitAccountTable> tables = throwProfitAccountMapper.findAll();
        return convertTablesToDtos(tables);
    }

    /**
     * 将TABLE列表转换成DTO列表
     */
    private List<ThrowProfitAccountDto> convertTablesToDtos(List<ThrowProfitAccountTable> tables) throws ServiceException {
        // A null or empty result gives a new empty list rather than null.
        if (CollectionUtils.isEmpty(tables)) {
            return Lists.newArrayList();
        }
        List<ThrowProfitAccountDto> dtos = Lists.newArrayList();
        tables.forEach(item -> {
            dtos.add(convertTableToDto(item));
        });
        return dtos;
    }

    private ThrowProfitAccountDto convertTableToDto(ThrowProfitAccountTable table) {
        ThrowProfitAccountDto dto = new ThrowProfitAccountDto();
        BeanUtils.copyProperties(table, dto);
        // Any delFlag other than 1 maps to false.
        dto.setDelFlag(table.getDelFlag() == 1);
        return dto;
    }
}
