/*
 * Keeps sales salary records and the sales user's balance in step. save writes a manual adjustment
 * and then changes the balance by a signed amount. A withdrawal reads the user row, checks the
 * balance and writes a record at status 1. It then deducts the amount and publishes a finance
 * message carrying a new serial. salesBalanceCallback later finds the record by that serial,
 * stores the trade outcome, and adds the amount back when the trade status is not 2. Lookups and
 * lists read views and add record and operate type names.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.crm.manager.dao.mapper.SalesSalaryRecordMapper;
import com.crm.manager.dao.mapper.UserInfoDao;
import com.crm.manager.service.SalesSalaryRecordService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesSalaryRecordDto;
import com.crm.rely.backend.core.entity.finance.balance.FinanceBalanceAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesBalanceWithdrawalEntity;
import com.crm.rely.backend.core.entity.sales.SalesSalaryRecordAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesSalaryRecordListEntity;
import com.crm.rely.backend.core.enums.BalanceOperateType;
import com.crm.rely.backend.core.enums.SalesSalaryRecordType;
import com.crm.rely.backend.core.pojo.table.FinanceBalanceTable;
import com.crm.rely.backend.core.pojo.table.SalesSalaryRecordTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.core.pojo.view.SalesSalaryRecordView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.util.FormatPage;
import com.crm.rely.backend.util.GetRandom;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SalesSalaryRecordServiceImpl implements SalesSalaryRecordService {
    private final Logger logger = LoggerFactory.getLogger(SalesSalaryRecordServiceImpl.class);
    @Autowired
    private SalesSalaryRecordMapper salesSalaryRecordMapper;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private UserInfoDao userInfoDao;
    @Autowired
    private MqSendService mqSendService;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void save(SalesSalaryRecordAddEntity entity) throws ServiceException {
        SalesSalaryRecordTable table = SalesSalaryRecordTable.getInstance();
        BeanUtils.copyProperties(entity,table);
        // Manual records are always stored with recordType 2, overriding whatever the property
        // copy set.
        table.setRecordType(2);
        UserInfoTable userInfoTable = userInfoService.getDataById(entity.getSalesId());
        if(userInfoTable == null){
            throw new ServiceException("info_not_found");
        }
        // The sales number comes from the user's ibNo, not from the request.
        table.setSalesNo(userInfoTable.getIbNo());
        // The record is saved with the amount as sent; the sign fixed below affects only the
        // balance change.
        salesSalaryRecordMapper.save(table);
        // The sign comes from operateType alone: the absolute value is taken, then negated for
        // CUT. For example, -50 with another operate type adds 50, while 50 with CUT subtracts 50.
        // The entity's amount is overwritten with the signed value.
        Float amount = Math.abs(entity.getAmount());
        if(BalanceOperateType.CUT.getCode().equals(entity.getOperateType())){
            amount = amount * (-1f);
        }
        entity.setAmount(amount);
        userInfoService.addBalance(entity.getSalesId(),entity.getAmount());
    }

    @Override
    public SalesSalaryRecordDto searchById(Long id) throws ServiceException {
        SalesSalaryRecordView view = salesSalaryRecordMapper.findOne(id);
        if(view == null){
            throw new ServiceException("info_not_found");
        }
        return convertViewToDto(view);
    }

    @Override
    public BaseResultWithPagerDto<List<SalesSalaryRecordDto>> searchList(SalesSalaryRecordListEntity entity) throws ServiceException {
        Integer count = salesSalaryRecordMapper.countSearch(entity);
        // Same count-first pattern as the other searches: a null or zero count returns only the
        // pager.
        PageDto pageDto = FormatPage.format(entity.getPage(),count);
        if(count == null || count == 0){
            return new BaseResultWithPagerDto(200,"search_success",pageDto);
        }
        List<SalesSalaryRecordView> views = salesSalaryRecordMapper.listSearch(entity);
        List<SalesSalaryRecordDto> dtos = Lists.newArrayList() ;
        for(SalesSalaryRecordView view : views){
            dtos.add(convertViewToDto(view));
        }
        return new BaseResultWithPagerDto(200,"search_success",pageDto,dtos);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void salesBalanceWithdrawal(SalesBalanceWithdrawalEntity entity) throws ServiceException {
        try {
            // The user row is read through getDataByIdForUpdate, the same read the callback uses
            // before it changes the balance.
            UserInfoTable userInfoTable = userInfoDao.getDataByIdForUpdate(entity.getSalesId());
            if(userInfoTable == null){
                throw new ServiceException("info_not_found");
            }
            // A null balance counts as 0, and only an amount above the balance is refused. For
            // example, a balance of 100 allows a withdrawal of 100 (leaving 0) but not 100.5.
            float balance = userInfoTable.getBalance() == null ? 0f : userInfoTable.getBalance();
            if (balance < entity.getAmount()){
                throw new ServiceException("insufficient_funds");
            }
            // Salary login and platform are copied from the user onto the entity; the login
            // becomes the login of the finance message.
            entity.setSalaryLogin(userInfoTable.getSalaryLogin());
            entity.setSalaryPlatform(userInfoTable.getSalaryPlatform());
            // One serial ties the record to the finance message; the callback looks the record up
            // by it.
            entity.setSerial(GetRandom.getOrderNo("SW"));

            FinanceBalanceAddEntity financeBalanceAddEntity = new FinanceBalanceAddEntity();
            financeBalanceAddEntity.setAmount(BigDecimal.valueOf(entity.getAmount()));
            financeBalanceAddEntity.setSerial(entity.getSerial());
            financeBalanceAddEntity.setLogin(entity.getSalaryLogin());
            SalesSalaryRecordTable table = SalesSalaryRecordTable.getInstance();
            table.setSalesId(entity.getSalesId());
            table.setAmount(entity.getAmount());
            // The record amount stays positive, with CUT marking the direction, so the callback
            // can add it back unchanged.
            table.setRecordType(SalesSalaryRecordType.WITHDRAWAL.getCode());
            table.setOperateType(BalanceOperateType.CUT.getCode());
            table.setAddTime(entity.getAddTime());
            table.setAddUser(entity.getAddUser());
            table.setSerial(entity.getSerial());
            // The record starts at status 1, and the callback acts only on records still at 1.
            table.setStatus(1);
            table.setSalesNo(userInfoTable.getIbNo());
            // The record is saved and the balance deducted before the message is sent. Because the
            // catch rethrows every failure as a ServiceException, the rollbackFor=Exception rule
            // still rolls these writes back.
            salesSalaryRecordMapper.save(table);
            userInfoTable.setBalance(balance-entity.getAmount());
            userInfoDao.updateUserBalanceById(userInfoTable);
            // The message holds the amount, serial and login as JSON; the result is expected back
            // through salesBalanceCallback.
            mqSendService.send("FINANCE_BALANCE_INFO", JSONObject.toJSONString(financeBalanceAddEntity));
        }catch (Exception e){
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void salesBalanceCallback(FinanceBalanceTable financeBalanceTable) throws ServiceException {
        SalesSalaryRecordTable table = salesSalaryRecordMapper.getBySerial(financeBalanceTable.getSerial());
        // An unknown serial or a status other than 1 returns silently, so a repeated callback for
        // a settled record changes nothing.
        if(table == null || !Integer.valueOf(1).equals(table.getStatus())){
            return;
        }
        // The record's status is replaced by the trade status, and its note by the error note.
        table.setStatus(financeBalanceTable.getTradeStatus());
        table.setNote(financeBalanceTable.getErrNote());
        table.setModifyTime(new Date());
        salesSalaryRecordMapper.updateStatusById(table);
        // Any trade status other than 2 adds the record amount back. For example, a user left at 0
        // after withdrawing 100 returns to 100.
        if(financeBalanceTable.getTradeStatus() != 2){
            UserInfoTable userInfoTable = userInfoDao.getDataByIdForUpdate(table.getSalesId());
            // If the user is gone, the status update stands but no balance is restored.
            if(userInfoTable == null){
                return;
            }
            userInfoTable.setBalance((userInfoTable.getBalance() == null ? 0f : userInfoTable.getBalance()) + table.getAmount());
            userInfoDao.updateUserBalanceById(userInfoTable);
        }
    }

    /**
     * Type names are resolved with matchCode on the view's record type and operate type codes.
     */
    private SalesSalaryRecordDto convertViewToDto(SalesSalaryRecordView view){
        SalesSalaryRecordDto dto = new SalesSalaryRecordDto();
        BeanUtils.copyProperties(view,dto);
        dto.setRecordTypeName(SalesSalaryRecordType.matchCode(view.getRecordType()).getDesc());
        dto.setOperateTypeName(BalanceOperateType.matchCode(view.getOperateType()).getDesc());
        return dto;
    }
}
