/*
 * Declares storage and lookup of roster records: records are added in bulk from roster table rows,
 * listed and counted with one search entity type, and a roster click is recorded through a click
 * entity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.custom.allocation.roster.record.CustomAllocationRosterRecordDto;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterClickEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.record.CustomAllocationRosterRecordSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface CustomAllocationRosterRecordService {

    /**
     * Takes a list of CustomAllocationRosterTable rows, so one call can add records for several
     * roster rows.
     */
    void add(List<CustomAllocationRosterTable> customAllocationRoster) throws ServiceException;

    List<CustomAllocationRosterRecordDto> selectList(CustomAllocationRosterRecordSearchEntity customAllocationRosterRecordSearchEntity) throws ServiceException;

    /**
     * Count counterpart of selectList that declares no checked exception.
     */
    int selectCount(CustomAllocationRosterRecordSearchEntity customAllocationRosterRecordSearchEntity);

    /**
     * Same signature as clickAllocationRoster in CustomAllocationRosterService, with no checked
     * exception.
     */
    void clickAllocationRoster(CustomAllocationRosterClickEntity clickData);

}
