package com.crm.manager.service;

/**
 * Stores and reads one dw value for each login.
 */
public interface DwService {

    /**
     * 登录账号修改dw
     *
     * @param login
     * @param dw
     */
    void updateLoginDw(Long login, Double dw);

    /**
     * 根据账号查询dw
     *
     * @param login
     * @return
     */
    Double getByLogin(Long login);
}
