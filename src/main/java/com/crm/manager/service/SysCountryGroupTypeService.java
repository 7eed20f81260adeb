/*
 * Defines country group type maintenance: add, update, delete through a plural delete entity,
 * paged search and single lookup by a SingleLongEntity. Each method declares ServiceException, so
 * failures reach callers as that checked type.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.country.group.type.SysCountryGroupTypeSearchListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeAddEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeDeleteEntitys;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeSearchListEntity;
import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface SysCountryGroupTypeService {

    void add(SysCountryGroupTypeAddEntity sysCountryGroupTypeAddEntity) throws ServiceException;

    void update(SysCountryGroupTypeUpdateEntity sysCountryGroupTypeUpdateEntity) throws ServiceException;

    /**
     * Takes SysCountryGroupTypeDeleteEntitys, a single argument whose plural name suggests that
     * several records are removed in one call.
     */
    void delete(SysCountryGroupTypeDeleteEntitys sysCountryGroupTypeDeleteEntitys) throws ServiceException;

    ResultWithPagerDto<SysCountryGroupTypeSearchListDto> searchPageList(SysCountryGroupTypeSearchListEntity sysCountryGroupTypeSearchListEntity) throws ServiceException;

    /**
     * Returns the same SysCountryGroupTypeSearchListDto type as each page row, so list and detail
     * views read one shape.
     */
    SysCountryGroupTypeSearchListDto searchSingle(SingleLongEntity singleLongEntity) throws ServiceException;
}
