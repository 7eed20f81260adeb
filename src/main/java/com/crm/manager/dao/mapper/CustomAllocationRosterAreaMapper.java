/*
 * Paged lookup of roster area allocation rows: one search entity carries the filters for both the
 * total count and the matching page of table rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.allocation.roster.area.CustomAllocationRosterAreaSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterAreaTable;

import java.util.List;

public interface CustomAllocationRosterAreaMapper {

    Integer countList(CustomAllocationRosterAreaSearchEntity searchEntity);

    List<CustomAllocationRosterAreaTable> pageList(CustomAllocationRosterAreaSearchEntity searchEntity);

}
