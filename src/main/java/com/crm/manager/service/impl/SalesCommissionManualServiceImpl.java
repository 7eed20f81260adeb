/*
 * Keeps manual commission entries for sales users and keeps the monthly commission record in step
 * with them. Each write first checks that the entry or the sales user exists. It then builds a
 * SalesCommissionRecordTable keyed by sales id and ym. Only the amount field matching the salary
 * type is set, to the amount times +1 or -1, and the record goes to
 * SalesCommissionRecordService.processAfterManualCommissionRecord. Saving adds an amount, deleting
 * subtracts it, and updating subtracts the old entry before adding the new one. Writes run in one
 * transaction rolled back on any exception, and failures are logged and rethrown as
 * ServiceException with the original message.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.SalesCommissionManualMapper;
import com.crm.manager.service.SalesCommissionManualService;
import com.crm.manager.service.SalesCommissionRecordService;
import com.crm.manager.service.UserInfoService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionManualDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionManualSalaryTypeDto;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualListEntity;
import com.crm.rely.backend.core.entity.sales.SalesCommissionManualUpdateEntity;
import com.crm.rely.backend.core.enums.SalesCommissionManualType;
import com.crm.rely.backend.core.pojo.table.SalesCommissionManualTable;
import com.crm.rely.backend.core.pojo.table.SalesCommissionRecordTable;
import com.crm.rely.backend.model.pojo.table.UserInfoTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
public class SalesCommissionManualServiceImpl implements SalesCommissionManualService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private SalesCommissionManualMapper salesCommissionManualMapper;
    @Autowired
    private SalesCommissionRecordService salesCommissionRecordService;
    @Autowired
    private UserInfoService userInfoService;

    @Override
    public List<SalesCommissionManualSalaryTypeDto> getSalesCommissionManualSalaryTypes() throws ServiceException {
        List<SalesCommissionManualSalaryTypeDto> dtos = Lists.newArrayList();
        // Builds one DTO per enum constant in declaration order, with the code as id and the
        // description as name; these codes are the salaryType values that setAmountByTypes
        // compares against.
        for(SalesCommissionManualType value : SalesCommissionManualType.values()) {
            SalesCommissionManualSalaryTypeDto dto = new SalesCommissionManualSalaryTypeDto();
            dto.setId(value.getCode());
            dto.setName(value.getDesc());
            dtos.add(dto);
        }
        return dtos;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveForm(SalesCommissionManualAddEntity entity) throws ServiceException {
        try {
            // verify salesId
            UserInfoTable userInfoTable = userInfoService.getDataById(entity.getSalesId());
            // An unknown sales id stops the save before anything is written; the ServiceException
            // thrown here is caught below and rethrown with the same message.
            if(userInfoTable == null) {
                throw new ServiceException("info_not_found");
            }
            SalesCommissionManualTable table = new SalesCommissionManualTable();
            // Copies the request's matching properties, then salesNo is taken from the user's ibNo
            // rather than from the request.
            BeanUtils.copyProperties(entity, table);
            table.setSalesNo(userInfoTable.getIbNo());
            salesCommissionManualMapper.save(table);
            // add into commission record table
            SalesCommissionRecordTable recordTable = SalesCommissionRecordTable.getInstance();
            // The record is keyed by the saved entry's sales id and ym, and direction 1 fills only
            // the field for its salary type; e.g. a KPI entry of 300 sets kpiAmount to 300.
            recordTable.setSalesId(table.getSalesId());
            recordTable.setYm(table.getYm());
            setAmountByTypes(recordTable, table, 1);
            // This runs in the same transaction as the insert, so an exception here also rolls
            // back the saved entry.
            salesCommissionRecordService.processAfterManualCommissionRecord(recordTable);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateForm(SalesCommissionManualUpdateEntity entity) throws ServiceException {
        try {
            // The stored row, not the request, drives the reversal, because the request may change
            // the sales id, month, type or amount.
            SalesCommissionManualTable oldTable = salesCommissionManualMapper.findOne(entity.getId());
            if(oldTable == null) {
                throw new ServiceException("info_not_found");
            }
            UserInfoTable userInfoTable =userInfoService.getDataById(entity.getSalesId());
            if(userInfoTable == null) {
                throw new ServiceException("info_not_found");
            }
            SalesCommissionRecordTable recordTable;
            recordTable = SalesCommissionRecordTable.getInstance();
            recordTable.setSalesId(oldTable.getSalesId());
            recordTable.setYm(oldTable.getYm());
            // Direction -1 undoes the old entry under its old sales id and ym; e.g. an old KPI
            // entry of 500 yields kpiAmount -500.
            setAmountByTypes(recordTable, oldTable, -1);
            salesCommissionRecordService.processAfterManualCommissionRecord(recordTable);
            SalesCommissionManualTable newTable = new SalesCommissionManualTable();
            BeanUtils.copyProperties(entity, newTable);
            // A fresh record object is used so the negative amount set above is not carried into
            // the second call.
            recordTable = SalesCommissionRecordTable.getInstance();
            recordTable.setSalesId(newTable.getSalesId());
            recordTable.setYm(newTable.getYm());
            // Direction 1 applies the new values under the new key; continuing the example,
            // changing it to a BASIC_SALARY of 700 sends salaryAmount 700, so the old month loses
            // 500 KPI and the new month gains 700 salary even when the keys differ.
            setAmountByTypes(recordTable, newTable, 1);
            newTable.setSalesNo(userInfoTable.getIbNo());
            salesCommissionRecordService.processAfterManualCommissionRecord(recordTable);
            // The row is replaced by id with the request's values plus salesNo; all three writes
            // share one transaction.
            salesCommissionManualMapper.updateById(newTable);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteById(Long id) throws ServiceException {
        try {
            SalesCommissionManualTable oldTable = salesCommissionManualMapper.findOne(id);
            if(oldTable == null) {
                throw new ServiceException("info_not_found");
            }
            // change sales commission record data by ym and sales id
            SalesCommissionRecordTable recordTable;
            recordTable = SalesCommissionRecordTable.getInstance();
            recordTable.setSalesId(oldTable.getSalesId());
            recordTable.setYm(oldTable.getYm());
            // Reverses the entry's amount in its month's record before the row is removed, so the
            // reversal and the removal commit or roll back together.
            setAmountByTypes(recordTable, oldTable, -1);
            salesCommissionRecordService.processAfterManualCommissionRecord(recordTable);
            salesCommissionManualMapper.removeById(oldTable.getId());
        } catch (Exception e) {
            e.printStackTrace();
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    public SalesCommissionManualDto searchSingle(Long id) throws ServiceException {
        try {
            SalesCommissionManualTable oldTable = salesCommissionManualMapper.findOne(id);
            if(oldTable == null) {
                throw new ServiceException("info_not_found");
            }
            return convertToDto(oldTable);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    @Override
    public BaseResultWithPagerDto<List<SalesCommissionManualDto>> searchList(SalesCommissionManualListEntity entity) throws ServiceException {
        try {
            // The count runs first so the pager can be built even for an empty result; a null or
            // zero count returns the pager without a list and skips listSearch.
            Integer count = salesCommissionManualMapper.countSearch(entity);
            PageDto pageDto = FormatPage.format(entity.getPage(), count);
            if(count == null || count == 0) {
                return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
            }
            List<SalesCommissionManualDto> dtos = convertToDtoList(salesCommissionManualMapper.listSearch(entity));
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }

    private SalesCommissionManualDto convertToDto(SalesCommissionManualTable salesCommissionManualTable) {
        SalesCommissionManualDto dto = new SalesCommissionManualDto();
        BeanUtils.copyProperties(salesCommissionManualTable, dto);
        return dto;
    }

    private List<SalesCommissionManualDto> convertToDtoList(List<SalesCommissionManualTable> salesCommissionManualTables) {
        // Null or empty input gives a new empty list rather than null.
        if(CollectionUtils.isEmpty(salesCommissionManualTables)) {
            return Lists.newArrayList();
        }
        List<SalesCommissionManualDto> dtos = Lists.newArrayList();
        for (SalesCommissionManualTable table : salesCommissionManualTables) {
            SalesCommissionManualDto dto = convertToDto(table);
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * @param recordTable recordTable
     * @param table table
     * @param direction plus 1, minus -1
     */
    private void setAmountByTypes(SalesCommissionRecordTable recordTable, SalesCommissionManualTable table, Integer direction) throws ServiceException {
        // Only the first matching salary type sets its field, compared by calling equals on the
        // enum code; a salaryType matching none of the four codes leaves the record's amounts as
        // SalesCommissionRecordTable.getInstance() produced them.
        try {
            if (SalesCommissionManualType.BASIC_SALARY.getCode().equals(table.getSalaryType())) {
                recordTable.setSalaryAmount(table.getAmount() * direction);
            } else if (SalesCommissionManualType.KPI.getCode().equals(table.getSalaryType())) {
                recordTable.setKpiAmount(table.getAmount() * direction);
            } else if (SalesCommissionManualType.PERSONAL_VOLUME.getCode().equals(table.getSalaryType())) {
                recordTable.setPersonalVolumeAmount(table.getAmount() * direction);
            } else if (SalesCommissionManualType.TEAM_VOLUME.getCode().equals(table.getSalaryType())) {
                recordTable.setTeamVolumeAmount(table.getAmount() * direction);
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
            throw ServiceException.exception(e.getMessage());
        }
    }
}
