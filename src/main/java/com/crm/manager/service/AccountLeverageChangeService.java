package com.crm.manager.service;

import com.crm.rely.backend.core.dto.account.leverage.AccountLeverageSearchListDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeApproveEntity;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeDeleteEntity;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
 * Account leverage change manager service interface
 */
public interface AccountLeverageChangeService {

    /**
     * Get list
     *
     * @param entity search entity
     * @return result
     * @throws ServiceException service exception
     */
    ResultWithPagerDto<AccountLeverageSearchListDto> searchList(AccountLeverageChangeSearchEntity entity) throws ServiceException;

    /**
     * Get single
     *
     * @param id id
     * @return result
     * @throws ServiceException service exception
     */
    AccountLeverageSearchListDto searchSingle(Long id) throws ServiceException;

    /**
     * Delete
     *
     * @param entity delete entity
     * @throws ServiceException service exception
     */
    void delete(AccountLeverageChangeDeleteEntity entity) throws ServiceException;

    /**
     * Approve
     *
     * @param entity approve entity
     * @throws ServiceException service exception
     */
    void approve(AccountLeverageChangeApproveEntity entity) throws ServiceException;
}
