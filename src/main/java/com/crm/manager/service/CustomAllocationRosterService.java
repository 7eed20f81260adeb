/*
 * Declares the manager operations on allocation rosters: paged search, count, update, and two
 * click actions, one taking a plain click entity and one taking a by-countries click entity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.allocation.roster.CustomAllocationRosterDto;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterClickByCountrysEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterClickEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterSearchEntity;
import com.crm.rely.backend.core.entity.custom.allocation.roster.CustomAllocationRosterUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface CustomAllocationRosterService {

    /**
     * Returns roster DTOs with pager data in ResultWithPagerDto; selectCount below takes the same
     * search entity type.
     */
    ResultWithPagerDto<CustomAllocationRosterDto> selectPageList(CustomAllocationRosterSearchEntity customAllocationRosterSearchEntity) throws ServiceException;

    /**
     * Declares no checked exception, unlike selectPageList.
     */
    int selectCount(CustomAllocationRosterSearchEntity customAllocationRosterSearchEntity);

    /**
     * Updates a roster from its update entity and declares ServiceException.
     */
    void update(CustomAllocationRosterUpdateEntity customAllocationRosterUpdateEntity) throws ServiceException;

    void clickAllocationRoster(CustomAllocationRosterClickEntity clickData);

    /**
     * Separate click entry that takes CustomAllocationRosterClickByCountrysEntity instead of the
     * plain click entity.
     */
    void clickAllocationRosterByCountrys(CustomAllocationRosterClickByCountrysEntity clickData);

}
