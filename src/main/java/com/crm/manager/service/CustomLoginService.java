/*
 * Changes the login status of the trading accounts chosen by a sales id, reporting failure as
 * ServiceException and returning nothing.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.entity.custom.login.CustomLoginStatusUpdateBySalesIdEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface CustomLoginService {
    /**
     * 修改登录状态
     *
     * @param updateEntity
     */
    void updateLoginStatusBySalesId(CustomLoginStatusUpdateBySalesIdEntity updateEntity) throws ServiceException;
}
