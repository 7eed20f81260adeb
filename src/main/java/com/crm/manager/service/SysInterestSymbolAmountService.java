/*
 * Declares maintenance of interest symbol amount records: searchSingle takes a bare Long id,
 * pageSearchList returns a pager result of the same dto, and add, update and delete each take
 * their own request entity. All five methods declare ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.interest.symbol.amount.SysInterestSymbolAmountDto;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountAddEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountDeleteEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountSearchPageEntity;
import com.crm.rely.backend.core.entity.system.interest.symbol.amount.SysInterestSymbolAmountUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface SysInterestSymbolAmountService {

    /**
     * Takes the raw Long id, whereas several sibling services here wrap the id in
     * SingleLongEntity.
     */
    SysInterestSymbolAmountDto searchSingle(Long id) throws ServiceException;

    ResultWithPagerDto<SysInterestSymbolAmountDto> pageSearchList(SysInterestSymbolAmountSearchPageEntity pojo) throws ServiceException;

    void add(SysInterestSymbolAmountAddEntity pojo) throws ServiceException;

    void update(SysInterestSymbolAmountUpdateEntity pojo) throws ServiceException;

    void delete(SysInterestSymbolAmountDeleteEntity pojo) throws ServiceException;

}
