package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.dto.thr.ThrowRulesDto;
import com.crm.rely.backend.model.entity.thr.ThrowRulesAddEntity;
import com.crm.rely.backend.model.entity.thr.ThrowRulesSearchListEntity;
import com.crm.rely.backend.model.entity.thr.ThrowRulesUpdateEntity;
import com.crm.rely.backend.model.pojo.table.ThrowRulesTable;

import java.util.List;

/**
 * Throw rules keyed by a Long id. getDataById returns the table row and searchById the DTO for the
 * same id. updateById reads the id from inside the update entity.
 */
public interface ThrowRulesService {


    /**
     * 获取数据
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    ThrowRulesTable getDataById(Long id) throws ServiceException;

    /**
     * 根据id删除
     *
     * @param id Long
     */
    void deleteById(Long id) throws ServiceException;

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    ThrowRulesDto searchById(Long id) throws ServiceException;

    /**
     * 按条件查询大注
     *
     * @param entity ThrowRulesSearchListEntity
     * @return List<ThrowRulesDto>
     */
    List<ThrowRulesDto> searchList(ThrowRulesSearchListEntity entity) throws ServiceException;

    /**
     * 添加规则
     *
     * @param entity
     */
    void add(ThrowRulesAddEntity entity) throws ServiceException;

    /**
     * 更新规则
     *
     * @param entity ThrowRulesUpdateEntity
     */
    void updateById(ThrowRulesUpdateEntity entity) throws ServiceException;
}
