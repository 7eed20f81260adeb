package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.deal.change.AccountDealPasswordChangeDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeApproveEntity;
import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeApproveManagerEntity;
import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeDeleteEntity;
import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * Account deal password change manager service interface
 */
public interface AccountDealPasswordChangeService {

    /**
     * Get list
     *
     * @param entity search entity
     * @return result
     * @throws ServiceException service exception
     */
    ResultWithPagerDto<AccountDealPasswordChangeDto> searchList(AccountDealPasswordChangeSearchEntity entity) throws ServiceException;

    /**
     * Get single
     *
     * @param id id
     * @return result
     * @throws ServiceException service exception
     */
    AccountDealPasswordChangeDto searchSingle(Long id) throws ServiceException;

    /**
     * Delete
     *
     * @param entity delete entity
     * @throws ServiceException service exception
     */
    void delete(AccountDealPasswordChangeDeleteEntity entity) throws ServiceException;

    /**
     * Approve
     *
     * @param entity approve entity
     * @throws ServiceException service exception
     */
    void approve(AccountDealPasswordChangeApproveEntity entity) throws ServiceException;

    /**
     * Approve to manager
     *
     * @param entity manager approve entity
     * @throws ServiceException service exception
     */
    void approve(AccountDealPasswordChangeApproveManagerEntity entity) throws ServiceException;
}
