/*
 * Manages finance rates. add, update, save and delete change rate records, searchList and
 * searchSingle read them, and sendEmailCode sends an email verification code. Every method reports
 * failure through ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.finance.rate.FinanceRateSearchDto;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateAddEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateBatchUpdateEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateDeleteEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateSearchListEntity;
import com.crm.rely.backend.core.entity.finance.rate.FinanceRateUpdateEntity;
import com.crm.rely.backend.core.entity.system.config.SendUpdateEmailCodeEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface FinanceRateService {
    void add(FinanceRateAddEntity addEntity) throws ServiceException;

    void update(FinanceRateUpdateEntity updateEntity) throws ServiceException;

    /**
     * Receives a batch entity together with a separate list of single-rate updates, so one call
     * can carry many changes at once.
     */
    void save(FinanceRateBatchUpdateEntity batchUpdateEntity, List<FinanceRateUpdateEntity> updateEntityList) throws ServiceException;

    void delete(FinanceRateDeleteEntity deleteEntity) throws ServiceException;

    /**
     * Returns an untyped BaseResultDto, whereas searchSingle returns a FinanceRateSearchDto
     * directly for one rate id.
     */
    BaseResultDto searchList(FinanceRateSearchListEntity searchEntity) throws ServiceException;

    FinanceRateSearchDto searchSingle(Long rateId) throws ServiceException;

    /**
     * 发送邮箱验证码
     */
    void sendEmailCode(SendUpdateEmailCodeEntity emailCodeEntity) throws ServiceException;
}
