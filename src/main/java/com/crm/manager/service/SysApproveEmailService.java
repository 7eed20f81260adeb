/*
 * Declares the service contract for approval email records: add, delete and update each take their
 * own request entity, reads come back either as a pager result or as one list dto, and a list of
 * excel entities can be loaded in bulk. Every method except the import declares ServiceException.
 */
package com.crm.manager.service;

import com.crm.manager.entity.excel.SysApproveEmailExcelEntity;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.system.email.approve.SysApproveEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailAddEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailDeleteEntitys;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailSearchEntity;
import com.crm.rely.backend.core.entity.system.email.approve.SysApproveEmailUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SysApproveEmailService {

    void add(SysApproveEmailAddEntity pojo) throws ServiceException;

    void delete(SysApproveEmailDeleteEntitys pojo) throws ServiceException;

    void update(SysApproveEmailUpdateEntity pojo) throws ServiceException;

    ResultWithPagerDto<SysApproveEmailListDto> searchPageList(SysApproveEmailSearchEntity pojo) throws ServiceException;

    /**
     * Looks up one record by the long value wrapped in SingleLongEntity and returns it in the same
     * dto shape as the page list rows.
     */
    SysApproveEmailListDto searchSingle(SingleLongEntity pojo) throws ServiceException;

    /**
     * Declares no checked exception, unlike the other methods in this interface.
     */
    void importSysApproveEmail(List<SysApproveEmailExcelEntity> list);
}
