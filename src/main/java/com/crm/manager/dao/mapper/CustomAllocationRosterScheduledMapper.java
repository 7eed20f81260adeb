/*
 * Reads customer-allocation notification records for paging. countList gives the total and
 * pageList gives one page, both from a single search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterScheduledTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Changing the filters of one query without the other makes the total disagree with the listed
 * records.
 */
@Repository
public interface CustomAllocationRosterScheduledMapper {
    /**
     * 获取客户分配通知记录数量
     * @param entity 实体
     * @return 数量
     */
    Integer countList(CustomAllocationRosterScheduledSearchEntity entity);

    /**
     * 分页获取客户分配通知记录列表
     * @param entity 实体
     * @return 通知记录列表
     */
    List<CustomAllocationRosterScheduledTable> pageList(CustomAllocationRosterScheduledSearchEntity entity);
}
