/*
 * Declares sales salary record operations: saving a record, fetching one by id, a paged list for
 * account balance adjustments, generating payment details from a balance withdrawal entity, and a
 * callback that receives a FinanceBalanceTable row from the balance system. The withdrawal and
 * callback methods return nothing, so callers get no result back apart from a thrown
 * ServiceException. All five methods declare ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesSalaryRecordDto;
import com.crm.rely.backend.core.entity.sales.SalesBalanceWithdrawalEntity;
import com.crm.rely.backend.core.entity.sales.SalesSalaryRecordAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesSalaryRecordListEntity;
import com.crm.rely.backend.core.pojo.table.FinanceBalanceTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SalesSalaryRecordService {


    /**
     * 新增薪酬记录
     *
     * @param salesSalaryRecordAddEntity
     * @throws ServiceException
     */
    void save(SalesSalaryRecordAddEntity salesSalaryRecordAddEntity) throws ServiceException;

    /**
     * 根据id查询单条记录
     *
     * @param id
     * @return
     * @throws ServiceException
     */
    SalesSalaryRecordDto searchById(Long id) throws ServiceException;

    /**
     * 账户余额调整列表
     *
     * @param salesSalaryRecordListEntity
     * @return
     * @throws ServiceException
     */
    BaseResultWithPagerDto<List<SalesSalaryRecordDto>> searchList(SalesSalaryRecordListEntity salesSalaryRecordListEntity) throws ServiceException;

    /**
     * 生成付款明细
     *
     * @param salesBalanceWithdrawalEntity
     * @throws ServiceException
     */
    void salesBalanceWithdrawal(SalesBalanceWithdrawalEntity salesBalanceWithdrawalEntity) throws ServiceException;

    /**
     * 接收余额系统调用
     *
     * @param financeBalanceTable
     * @throws ServiceException
     */
    void salesBalanceCallback(FinanceBalanceTable financeBalanceTable) throws ServiceException;

}
