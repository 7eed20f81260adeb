/*
 * Mirrors the received-email contract for sent business email records: add, fetch one by Long id,
 * and list and count with one shared search entity. The list result is a raw BaseResultDto whose
 * element type the signature leaves open. selectCount returns an int with no checked exception,
 * while the other three methods declare ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.business.email.sent.BusinessEmailSentRecordDto;
import com.crm.rely.backend.core.entity.business.email.sent.BusinessEmailSentRecordAddEntity;
import com.crm.rely.backend.core.entity.business.email.sent.BusinessEmailSentRecordSearchEntity;
import com.crm.rely.backend.core.exception.ServiceException;

public interface BusinessEmailSentRecordService {

    /**
     * 添加
     *
     * @param addEntity
     * @throws ServiceException
     */
    void add(BusinessEmailSentRecordAddEntity addEntity) throws ServiceException;

    /**
     * 根据id查询单条数据
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    BusinessEmailSentRecordDto searchSingle(Long id) throws ServiceException;

    /**
     * 列表
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    BaseResultDto searchList(BusinessEmailSentRecordSearchEntity searchEntity) throws ServiceException;

    /**
     * 数量
     *
     * @param searchEntity
     * @return
     */
    int selectCount(BusinessEmailSentRecordSearchEntity searchEntity);
}
