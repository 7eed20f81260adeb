/*
 * Handles a sales user's salary: reading the balance, requesting a withdrawal, adding and querying
 * salary records, and receiving withdrawal callbacks from a JMS destination. A withdrawal is
 * accepted only from a caller with the sales prefix, and it is always made against that caller's
 * own id. The result of a withdrawal arrives separately as JSON on SALES_BALANCE_CALLBACK. It is
 * parsed into a FinanceBalanceTable and handed to salesBalanceCallback, so a request and its
 * outcome pass through two different entry points.
 */
package com.crm.manager.controller;

import com.alibaba.fastjson.JSON;
import com.crm.manager.service.SalesSalaryRecordService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.constant.PrefixEnum;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesBalanceDto;
import com.crm.rely.backend.core.dto.sales.SalesSalaryRecordDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.sales.SalesBalanceWithdrawalEntity;
import com.crm.rely.backend.core.entity.sales.SalesSalaryRecordAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesSalaryRecordListEntity;
import com.crm.rely.backend.core.pojo.table.FinanceBalanceTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.annotation.JmsListener;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sales/salary")
public class SalesSalaryRecordController {

    /**
     * Serves the withdrawal, record and callback operations.
     */
    @Autowired
    private SalesSalaryRecordService salesSalaryRecordService;

    /**
     * Used only for the balance read.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * 业务中心薪资余额
     * @param infoEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/info")
    public BaseResultDto<SalesBalanceDto> salaryInfo(InfoEntity infoEntity) throws ServiceException {
        // The balance is looked up by the caller's own id without a prefix check, so any caller
        // with ib info gets the balance for its own id.
        return BaseResultDto.success(userInfoService.getSalesBalanceById(infoEntity.getIbInfo().getId()));
    }

    @PostMapping("/withdrawal")
    public BaseResultDto<Object> salaryWithdrawal(@RequestBody @Validated SalesBalanceWithdrawalEntity entity, InfoEntity infoEntity) throws ServiceException {
        // The salesId in the body is always replaced with the caller's id, so a request cannot
        // withdraw for another sales id.
        if (PrefixEnum.PREFIX_SALE.equals(infoEntity.getPrefix())) {
            entity.setSalesId(infoEntity.getIbInfo().getId());
        } else {
            // Non-sales callers get an error result, and the service is not called.
            return BaseResultDto.error("Not permit");
        }
        salesSalaryRecordService.salesBalanceWithdrawal(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/record/add")
    public BaseResultDto<Object> add(@RequestBody @Validated SalesSalaryRecordAddEntity entity) throws ServiceException {
        // The body is saved as sent, and no caller details are applied here.
        salesSalaryRecordService.save(entity);
        return BaseResultDto.success();
    }

    @PostMapping("/record/search/single")
    public BaseResultDto<Object> searchSingle(@RequestBody SingleLongEntity entity) throws ServiceException {
        // The service's result is wrapped here in a success result.
        return BaseResultDto.success(salesSalaryRecordService.searchById(entity.getId()));
    }

    @PostMapping("/record/search/list")
    public BaseResultWithPagerDto<List<SalesSalaryRecordDto>> searchList(@RequestBody SalesSalaryRecordListEntity entity) throws ServiceException {
        return salesSalaryRecordService.searchList(entity);
    }

    @JmsListener(destination = "SALES_BALANCE_CALLBACK")
    public void salaryWithdrawalCallback(String content) throws Exception {
        // The content must be JSON for a FinanceBalanceTable, and a parse failure throws out of
        // the listener before the service is called.
        FinanceBalanceTable financeBalanceTable = JSON.parseObject(content, FinanceBalanceTable.class);
        salesSalaryRecordService.salesBalanceCallback(financeBalanceTable);
    }
}
