/*
 * Contract for IP limit records: add, update and delete, a paged search, a single lookup, an
 * unpaged list, and a check whether a given IP string is present.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.ip.SysIpLimitDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitAddEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitDeleteEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitSearchEntity;
import com.crm.rely.backend.core.entity.system.ip.SysIpLimitUpdateEntity;
import com.crm.rely.backend.core.exception.ServiceException;

import java.util.List;

public interface SysIpLimitService {

    void add(SysIpLimitAddEntity addEntity) throws ServiceException;

    void update(SysIpLimitUpdateEntity updateEntity) throws ServiceException;

    void delete(SysIpLimitDeleteEntity deleteEntity) throws ServiceException;


    ResultWithPagerDto<SysIpLimitDto> searchPageList(SysIpLimitSearchEntity searchEntity) throws ServiceException;



    /**
     * Takes the id wrapped in a SingleLongEntity rather than a bare Long.
     */
    SysIpLimitDto searchSingle(SingleLongEntity searchEntity) throws ServiceException;

    List<SysIpLimitDto> getList() throws ServiceException;

    /**
     * Answers by boolean rather than by throwing, though the signature still allows a
     * ServiceException.
     */
    boolean validatedIpExist(String ip) throws ServiceException;
}
