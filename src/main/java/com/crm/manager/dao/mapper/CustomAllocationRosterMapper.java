/*
 * MyBatis mapper for the custom allocation roster: selectList and selectCount share one search
 * entity, clickAllocationRoster takes a click entity, and the task-prefixed methods run without a
 * filter object.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterClickEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterSearchEntity;
import com.crm.rely.backend.core.pojo.view.CustomAllocationRosterView;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomAllocationRosterMapper {

    List<CustomAllocationRosterView> selectList(CustomAllocationRosterSearchEntity searchEntity);

    int selectCount(CustomAllocationRosterSearchEntity searchEntity);

    int taskAddAllocation(@Param("country") String country);

    int taskUpdateAllocationRecovery();

    int taskUpdateAllocationReviseAgent();

    int clickAllocationRoster(CustomAllocationRosterClickEntity clickEntity);
}
