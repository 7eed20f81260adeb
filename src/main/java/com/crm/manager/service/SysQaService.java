/*
 * Declares maintenance of QA entries with ServiceException on every method; searchSingle takes a
 * bare Long id while pageSearchList wraps SysQaDto rows in a pager result.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.qa.SysQaDto;
import com.crm.rely.backend.core.entity.system.qa.SysQaAddEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaDeleteEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaSearchPageEntity;
import com.crm.rely.backend.core.entity.system.qa.SysQaUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface SysQaService {

    SysQaDto searchSingle(Long id) throws ServiceException;

    ResultWithPagerDto<SysQaDto> pageSearchList(SysQaSearchPageEntity pojo) throws ServiceException;

    void add(SysQaAddEntity pojo) throws ServiceException;

    void update(SysQaUpdateEntity pojo) throws ServiceException;

    /**
     * Role links to QA entries sit in UserRoleQaService, which has its own delete by a list of QA
     * ids.
     */
    void delete(SysQaDeleteEntity pojo) throws ServiceException;

}
