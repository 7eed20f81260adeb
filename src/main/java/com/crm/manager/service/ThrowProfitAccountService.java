/*
 * Contract for throw-profit accounts: switching one between started and paused, and listing all of
 * them as DTOs.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowProfitAccountDto;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAccountEntity;

import java.util.List;

/**
 * Both members signal failure with ServiceException, not a result flag.
 */
public interface ThrowProfitAccountService {

    /**
     * 启动/暂停账单账户
     *
     * @param entity
     */
    void changeStatus(ThrowProfitAccountEntity entity) throws ServiceException;

    /**
     * 获取全部数据
     *
     * @return
     * @throws ServiceException
     */
    List<ThrowProfitAccountDto> getAll() throws ServiceException;
}
