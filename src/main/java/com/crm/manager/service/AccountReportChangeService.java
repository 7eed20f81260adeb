/*
 * Declares the service contract for account report change records: saving one from an add entity,
 * loading one as a DTO by Long id, and listing them in a BaseResultWithPagerDto that wraps a List
 * of the same DTO type. Every method declares ServiceException, so callers must handle a failure
 * from each operation.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.belong.AccountReportChangeDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.belong.AccountReportChangeAddEntity;
import com.crm.rely.backend.core.entity.account.belong.AccountReportChangeListEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface AccountReportChangeService {

    /**
     * 用户绩效日志表新增
     *
     * @param accountReportChangeAddEntity
     * @throws ServiceException
     */
    void save(AccountReportChangeAddEntity accountReportChangeAddEntity) throws ServiceException;

    /**
     * 用户绩效日志详情
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    AccountReportChangeDto getDetail(Long id) throws ServiceException;

    /**
     * 用户绩效日志表列表
     *
     * @param accountReportChangeListEntity
     * @return
     * @throws ServiceException
     */
    BaseResultWithPagerDto<List<AccountReportChangeDto>> searchList(AccountReportChangeListEntity accountReportChangeListEntity) throws ServiceException;
}
