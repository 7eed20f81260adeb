package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.deal.reset.AccountDealPasswordResetDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetApproveEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetApproveManagerEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetDeleteEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * Account deal password reset manager service interface
 */
public interface AccountDealPasswordResetService {

    /**
     * Get list
     *
     * @param entity search entity
     * @return result
     * @throws ServiceException service exception
     */
    ResultWithPagerDto<AccountDealPasswordResetDto> searchList(AccountDealPasswordResetSearchEntity entity) throws ServiceException;

    /**
     * Get single
     *
     * @param id id
     * @return result
     * @throws ServiceException service exception
     */
    AccountDealPasswordResetDto searchSingle(Long id) throws ServiceException;

    /**
     * Delete
     *
     * @param entity delete entity
     * @throws ServiceException service exception
     */
    void delete(AccountDealPasswordResetDeleteEntity entity) throws ServiceException;

    /**
     * Approve
     *
     * @param entity approve entity
     * @throws ServiceException service exception
     */
    void approve(AccountDealPasswordResetApproveEntity entity) throws ServiceException;

    /**
     * Approve to manager
     *
     * @param entity manager approve entity
     * @throws ServiceException service exception
     */
    void approve(AccountDealPasswordResetApproveManagerEntity entity) throws ServiceException;
}
