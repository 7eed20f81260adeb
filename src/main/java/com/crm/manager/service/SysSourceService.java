/*
 * Defines source maintenance: single lookup by a plain Long id, paged search, add, update, delete
 * and an unpaged fetch of all sources. Each method reports failure as ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.source.SysSourceDto;
import com.crm.rely.backend.core.entity.system.source.SysSourceAddEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceDeleteEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceSearchPageEntity;
import com.crm.rely.backend.core.entity.system.source.SysSourceUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SysSourceService {

    /**
     * Takes a bare Long id rather than the SingleLongEntity used by the other services.
     */
    SysSourceDto searchSingle(Long id) throws ServiceException;

    ResultWithPagerDto<SysSourceDto> pageSearchList(SysSourceSearchPageEntity sysSourceSearchPageEntity) throws ServiceException;

    void add(SysSourceAddEntity sysSourceAddEntity) throws ServiceException;

    void update(SysSourceUpdateEntity sysSourceUpdateEntity) throws ServiceException;

    void delete(SysSourceDeleteEntity sysSourceDeleteEntity) throws ServiceException;

    /**
     * Returns every source at once with no paging, unlike pageSearchList.
     */
    List<SysSourceDto> getAllSource() throws ServiceException;

}
