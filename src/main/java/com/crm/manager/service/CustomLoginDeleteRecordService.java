/*
 * Declares the custom login delete record flow. Callers can save one add entity or a list of them,
 * run the mark-delete task, change a mark directly from a table row, and recover one or many
 * records.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.custom.login.delete.record.CustomLoginDeleteRecordAddEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginDeleteRecordTable;

import java.util.List;

public interface CustomLoginDeleteRecordService {

    /**
     * 标记删除
     *
     * @param addEntity
     * @return
     * @throws Exception
     */
    BaseResultDto save(CustomLoginDeleteRecordAddEntity addEntity) throws Exception;

    /**
     * 批量保存到数据库
     *
     * @param addEntityList
     * @return
     * @throws Exception
     */
    BaseResultDto save(List<CustomLoginDeleteRecordAddEntity> addEntityList) throws Exception;

    /**
     * 执行标记删除的操作
     *
     * @throws Exception
     */
    void customLoginMarkDeleteTask() throws Exception;

    /**
     * 直接修改标记
     *
     * @param customLoginDeleteRecordTable
     */
    void delCustomLogin(CustomLoginDeleteRecordTable customLoginDeleteRecordTable) throws Exception;

    /**
     * Recovers a single record by Long id. Every method in this interface declares a broad
     * Exception rather than ServiceException.
     */
    void recover(Long id) throws Exception;

    void batchRecover(List<Long> logins) throws Exception;

}
