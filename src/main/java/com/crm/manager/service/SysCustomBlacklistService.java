/*
 * Defines customer blacklist maintenance: add, update, delete through a plural delete entity,
 * paged search and single lookup. Each method reports failure as ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.blacklist.SysCustomBlacklistDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistAddEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistDeleteEntitys;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistSearchListEntity;
import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface SysCustomBlacklistService {

    void add(SysCustomBlacklistAddEntity sysCustomBlacklistAddEntity) throws ServiceException;

    void update(SysCustomBlacklistUpdateEntity sysCustomBlacklistUpdateEntity) throws ServiceException;

    void delete(SysCustomBlacklistDeleteEntitys sysCustomBlacklistDeleteEntitys) throws ServiceException;

    /**
     * The page rows and the searchSingle result both use SysCustomBlacklistDto, so one mapping
     * serves list and detail.
     */
    ResultWithPagerDto<SysCustomBlacklistDto> searchPageList(SysCustomBlacklistSearchListEntity sysCustomBlacklistSearchListEntity) throws ServiceException;

    SysCustomBlacklistDto searchSingle(SingleLongEntity singleLongEntity) throws ServiceException;
}
