/*
 * Declares the maintenance operations on scheduled custom allocation roster entries: add, update,
 * delete, a paged search and a single lookup, all throwing ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledAddEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledDeleteEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledSearchEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.scheduled.CustomAllocationRosterScheduledUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface CustomAllocationRosterScheduledService {

    /**
     * Creates an entry from the add entity; nothing is returned, so callers learn of success only
     * from the absence of an exception.
     */
    void add(CustomAllocationRosterScheduledAddEntity addEntity) throws ServiceException;

    void update(CustomAllocationRosterScheduledUpdateEntity updateEntity) throws ServiceException;

    void delete(CustomAllocationRosterScheduledDeleteEntity deleteEntity) throws ServiceException;

    /**
     * Returns one page of DTOs in a ResultWithPagerDto, filtered by the search entity.
     */
    ResultWithPagerDto<CustomAllocationRosterScheduledDto> searchPageList(CustomAllocationRosterScheduledSearchEntity searchEntity) throws ServiceException;

    /**
     * Takes a SingleLongEntity rather than a bare id and returns the same DTO type that the paged
     * search uses.
     */
    CustomAllocationRosterScheduledDto searchSingle(SingleLongEntity searchEntity) throws ServiceException;
}
