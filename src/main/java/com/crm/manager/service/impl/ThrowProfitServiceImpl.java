/*
 * Stores profit rules in the database and keeps the full list, with loss rules' rate and profit
 * made negative, in Redis under THROW_PROFIT_RULE_LIST_. save inserts or updates a row and then
 * calls refreshCache, which rebuilds that list from the database. getAllDataFromRedis serves the
 * cached list and rebuilds it from the database when it is missing or empty, while getAll returns
 * raw database rows as DTOs without the sign change.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.ThrowProfitMapper;
import com.crm.manager.service.ThrowProfitService;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowProfitDto;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAddEntity;
import com.crm.rely.backend.model.enums.ThrowProfitTypeEnum;
import com.crm.rely.backend.model.pojo.table.ThrowProfitTable;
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
public class ThrowProfitServiceImpl implements ThrowProfitService {

    private final Logger logger = LoggerFactory.getLogger(ThrowProfitServiceImpl.class);

    @Autowired
    private ThrowProfitMapper throwProfitMapper;
    @Autowired
    private RedisService redisService;

    /**
     * An id above 0 updates that row, raising info_not_found through getById if it is gone; a
     * null, zero or negative id inserts a new row. The refresh runs inside the same transaction,
     * so a Redis failure there rolls back the write.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(ThrowProfitAddEntity entity) throws ServiceException {
        if (entity.getId() != null && entity.getId() > 0L) {
            ThrowProfitTable throwProfitTable = getById(entity.getId());
            // copyProperties also copies null properties, so a field left null in the request
            // overwrites the stored value.
            BeanUtils.copyProperties(entity, throwProfitTable);
            throwProfitMapper.updateById(throwProfitTable);
        } else {
            ThrowProfitTable throwProfitTable = new ThrowProfitTable();
            BeanUtils.copyProperties(entity, throwProfitTable);
            throwProfitMapper.save(throwProfitTable);
        }
        // 从新刷新redis
        this.refreshCache();
    }

    @Override
    public List<ThrowProfitDto> getAll() throws ServiceException {
        List<ThrowProfitTable> tables = throwProfitMapper.getAll();
        return convertTablesToDtos(tables);
    }

    /**
     * Replaces the cached list wholesale; an empty table stores an empty list, which
     * getAllDataFromRedis then treats as a miss.
     */
    @Override
    public void refreshCache() throws ServiceException {
        List<ThrowProfitTable> tables;
        try {
            tables = throwProfitMapper.getAll();
            if (CollectionUtils.isEmpty(tables)) {
                tables = Lists.newArrayList();
            }
            // 亏损类型，若收益大于0，将其转换成负数
            convertLoss(tables);
            // Signs are fixed before caching, so every reader of the cached list sees loss values
            // as negatives.
            redisService.saveList("THROW_PROFIT_RULE_LIST_", tables);
        } catch (Exception e) {
            // Any mapper or Redis failure is logged by message and rethrown, which also rolls back
            // save's write when called from there.
            logger.error(e.getMessage());
            throw new ServiceException(e.getMessage());
        }
    }

    /**
     * Only a null or empty cached list triggers the database load, and an empty table raises
     * "throw profit rule not exists" instead of returning an empty list.
     */
    @Override
    public List<ThrowProfitTable> getAllDataFromRedis() throws ServiceException {
        List<ThrowProfitTable> tables = redisService.getList("THROW_PROFIT_RULE_LIST_", ThrowProfitTable.class);
        if (!CollectionUtils.isEmpty(tables)) {
            return tables;
        }
        tables = throwProfitMapper.getAll();
        if (CollectionUtils.isEmpty(tables)) {
            throw ServiceException.exception("throw profit rule not exists");
        }
        // 亏损类型，若收益大于0，将其转换成负数
        convertLoss(tables);
        try {
            // Loaded rows are sign-converted before both caching and returning, so a cache hit and
            // a miss give the same values.
            redisService.saveList("THROW_PROFIT_RULE_LIST_", tables);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
        return tables;
    }

    private List<ThrowProfitDto> convertTablesToDtos(List<ThrowProfitTable> tables) throws ServiceException {
        // A null or empty input gives a new empty list rather than null.
        if (CollectionUtils.isEmpty(tables)) {
            return Lists.newArrayList();
        }
        List<ThrowProfitDto> dtos = Lists.newArrayList();
        for (ThrowProfitTable table : tables) {
            dtos.add(convertTableToDto(table));
        }
        return dtos;
    }

    private ThrowProfitDto convertTableToDto(ThrowProfitTable table) throws ServiceException {
        ThrowProfitDto dto = new ThrowProfitDto();
        BeanUtils.copyProperties(table, dto);
        return dto;
    }

    /**
     * Used only by save's update path; a missing id stops the save before anything is written.
     */
    private ThrowProfitTable getById(Long id) throws ServiceException {
        ThrowProfitTable throwProfitTable = throwProfitMapper.getById(id);
        if (throwProfitTable == null) {
            throw ServiceException.exception("info_not_found");
        }
        return throwProfitTable;
    }

    /**
     * 将设置投放亏损账号的数据统一处理成负数，为后续计算做准备
     */
    private void convertLoss(List<ThrowProfitTable> tables) throws ServiceException {
        // Works in place on the given list. For a LOSS rule, rate 0.2 and profit 500 become -0.2
        // and -500; values already zero or negative stay as they are, so a second call does not
        // flip them back, and other types are untouched.
        for (ThrowProfitTable table : tables) {
            if (ThrowProfitTypeEnum.LOSS.getCode().equals(table.getType())) {
                // 亏损类型，若收益大于0，将其转换成负数
                if (table.getRate() > 0F) {
                    table.setRate(-1 * table.getRate());
                }
                if (table.getProfit() > 0F) {
                    table.setProfit(-1 * table.getProfit());
                }
            }
        }
    }
}
