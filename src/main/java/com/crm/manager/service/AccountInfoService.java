/*
 * Contract for account net value work: handling a change event for one account, listing finance
 * info for every account, and checking whether a login is among a given array of logins.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.entity.thr.AccountInfoEntity;
import com.crm.rely.backend.model.pojo.view.AccountInfoView;

import java.util.List;

public interface AccountInfoService {

    /**
     * 处理账户净值变化
     *
     * @param accountInfoEntity AccountInfoEntity
     */
    void dealAccountInfoChange(AccountInfoEntity accountInfoEntity) throws Exception;


    /**
     * 获取所有账户净值数据
     *
     * @return
     * @throws ServiceException
     */
    List<AccountInfoView> getAllAccountFinanceInfo() throws ServiceException;

    /**
     * 验证当前登陆账户为有效登陆列表
     *
     * @param login
     * @return
     */
    Boolean validateLoginRange(Long[] loginRange, Long login);
}
