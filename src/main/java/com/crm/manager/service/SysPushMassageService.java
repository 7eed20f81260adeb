/*
 * Defines push message maintenance: add, delete, update, paged search, single lookup and a keyed
 * search. Each method reports failure as ServiceException. The paged search and the keyed search
 * take different entity types, SysPushMassageSearchPageEntity and SysPushMassageSearchEntity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.push.massage.SysPushMassageSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageAddEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageDeleteEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageSearchEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageSearchPageEntity;
import com.crm.rely.backend.core.entity.system.push.massage.SysPushMassageUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.Map;

public interface SysPushMassageService {

    void add(SysPushMassageAddEntity sysPushMassageAddEntity) throws ServiceException;

    void delete(SysPushMassageDeleteEntity sysPushMassageDeleteEntity) throws ServiceException;

    void update(SysPushMassageUpdateEntity sysPushMassageUpdateEntity) throws ServiceException;

    ResultWithPagerDto<SysPushMassageSearchDto> searchPageList(SysPushMassageSearchPageEntity sysPushMassageSearchPageEntity) throws ServiceException;

    SysPushMassageSearchDto searchSingle(SingleLongEntity singleLongEntity) throws ServiceException;

    /**
     * Unlike the other methods, returns results inside a BaseResultDto, as a Map from String keys
     * to SysPushMassageSearchDto rather than a list.
     */
    BaseResultDto<Map<String, SysPushMassageSearchDto>> searchList(SysPushMassageSearchEntity sysPushMassageSearchEntity) throws ServiceException;
}
