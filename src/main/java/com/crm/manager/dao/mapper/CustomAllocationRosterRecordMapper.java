/*
 * MyBatis mapper for custom allocation roster records: selectList and selectCount share one search
 * entity. clickAllocationRoster takes the same click entity type as the roster mapper's method of
 * that name, so one entity can feed both calls.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterClickEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.record.CustomAllocationRosterRecordSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterRecordTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomAllocationRosterRecordMapper {

    List<CustomAllocationRosterRecordTable> selectList(CustomAllocationRosterRecordSearchEntity searchEntity);

    int selectCount(CustomAllocationRosterRecordSearchEntity searchEntity);

    int clickAllocationRoster(CustomAllocationRosterClickEntity clickEntity);
}
