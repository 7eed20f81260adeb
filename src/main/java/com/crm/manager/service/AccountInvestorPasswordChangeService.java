package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.investor.AccountInvestorPasswordChangeDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeApproveEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeApproveManagerEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeDeleteEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * Account investor password change manager service interface
 */
public interface AccountInvestorPasswordChangeService {

    /**
     * Get list
     *
     * @param entity search entity
     * @return result
     * @throws ServiceException service exception
     */
    ResultWithPagerDto<AccountInvestorPasswordChangeDto> searchList(AccountInvestorPasswordChangeSearchEntity entity) throws ServiceException;

    /**
     * Get single
     *
     * @param id id
     * @return result
     * @throws ServiceException service exception
     */
    AccountInvestorPasswordChangeDto searchSingle(Long id) throws ServiceException;

    /**
     * Delete
     *
     * @param entity delete entity
     * @throws ServiceException service exception
     */
    void delete(AccountInvestorPasswordChangeDeleteEntity entity) throws ServiceException;

    /**
     * Approve
     *
     * @param entity approve entity
     * @throws ServiceException service exception
     */
    void approve(AccountInvestorPasswordChangeApproveEntity entity) throws ServiceException;

    /**
     * Approve to manager
     *
     * @param entity manager approve entity
     * @throws ServiceException service exception
     */
    void approve(AccountInvestorPasswordChangeApproveManagerEntity entity) throws ServiceException;
}
