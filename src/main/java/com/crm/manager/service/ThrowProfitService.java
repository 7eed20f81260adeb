/*
 * Contract for throw-profit data. It saves an entry, lists entries as DTOs, reloads the in-memory
 * copy, and reads every raw table row back from redis.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowProfitDto;
import com.crm.rely.backend.model.entity.thr.ThrowProfitAddEntity;
import com.crm.rely.backend.model.pojo.table.ThrowProfitTable;

import java.util.List;

public interface ThrowProfitService {


    /**
     * 保存数据
     *
     * @param throwProfitAddEntity
     */
    void save(ThrowProfitAddEntity throwProfitAddEntity) throws ServiceException;

    /**
     * Returns all entries as ThrowProfitDto. getAllDataFromRedis, by contrast, returns
     * ThrowProfitTable rows.
     */
    List<ThrowProfitDto> getAll() throws ServiceException;

    /**
     * 内存设置大注数据
     *
     * @throws ServiceException
     */
    void refreshCache() throws ServiceException;

    /**
     * 获取全部数据
     *
     * @return
     * @throws ServiceException
     */
    List<ThrowProfitTable> getAllDataFromRedis() throws ServiceException;

}
