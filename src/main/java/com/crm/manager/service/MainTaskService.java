package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;

/**
 * 主要的定时任务
 */
public interface MainTaskService {
    /**
     * 计算每天进出存剩余数据
     *
     * @throws ServiceException
     */
    void calcHistoryDailyData() throws ServiceException;


    /**
     * 计算帐号每日盈亏余数据
     *
     * @throws ServiceException
     */
    void calcAccountDailyData() throws ServiceException;
}
