/*
 * Declares storage and lookup for received business email records: add from an add entity, fetch
 * one by Long id, and list and count with the same search entity. searchList returns a raw
 * BaseResultDto, so the signature leaves the element type open. selectCount returns a plain int
 * and, unlike the other three methods, declares no checked exception.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.business.email.receive.BusinessEmailReceiveRecordDto;
import com.crm.rely.backend.core.entity.business.email.receive.BusinessEmailReceiveRecordAddEntity;
import com.crm.rely.backend.core.entity.business.email.receive.BusinessEmailReceiveRecordSearchEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface BusinessEmailReceiveRecordService {

    /**
     * 添加
     *
     * @param addEntity
     * @throws ServiceException
     */
    void add(BusinessEmailReceiveRecordAddEntity addEntity) throws ServiceException;

    /**
     * 详情
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    BusinessEmailReceiveRecordDto searchSingle(Long id) throws ServiceException;

    /**
     * 列表
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    BaseResultDto searchList(BusinessEmailReceiveRecordSearchEntity searchEntity) throws ServiceException;

    /**
     * 数量
     *
     * @param searchEntity
     * @return
     */
    int selectCount(BusinessEmailReceiveRecordSearchEntity searchEntity);
}
