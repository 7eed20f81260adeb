/*
 * Manages demo custom groups. Each group row is written through a repository and read back through
 * a mapper view, and it is paired with a set of leverage values that a separate leverage service
 * keeps under the group's id. Each write runs in one transaction: it touches the group row first
 * and the leverages second, so an exception in either step rolls back both. Reads fetch the group
 * views, then fetch the leverages for those ids, and merge the two into DTOs through transfer and
 * transfers. getStaticData separately builds the selection lists of account types, each with its
 * leverages and currencies.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.CustomGroupDemoMapper;
import com.crm.manager.dao.repository.AccountTypeCurrencyRepository;
import com.crm.manager.dao.repository.AccountTypeLeverageRepository;
import com.crm.manager.dao.repository.AccountTypeRepository;
import com.crm.manager.dao.repository.CustomGroupDemoRepository;
import com.crm.manager.service.CustomGroupDemoLeverageService;
import com.crm.manager.service.CustomGroupDemoService;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupCurrencySelectDto;
import com.crm.rely.backend.core.dto.custom.group.CustomGroupLeverageSelectDto;
import com.crm.rely.backend.core.dto.custom.group.demo.CustomGroupDemoDto;
import com.crm.rely.backend.core.dto.custom.group.demo.CustomGroupDemoStaticDto;
import com.crm.rely.backend.core.dto.custom.group.leverage.CustomGroupLeverageDto;
import com.crm.rely.backend.core.dto.custom.type.CustomDemoTypeSelectDto;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoAddEntity;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoListEntity;
import com.crm.rely.backend.core.entity.custom.group.demo.CustomGroupDemoUpdateEntity;
import com.crm.rely.backend.core.entity.custom.group.leverage.CustomGroupLeverageSaveEntity;
import com.crm.rely.backend.core.pojo.table.AccountTypeCurrencyTable;
import com.crm.rely.backend.core.pojo.table.AccountTypeLeverageTable;
import com.crm.rely.backend.core.pojo.table.AccountTypeTable;
import com.crm.rely.backend.core.pojo.table.CustomGroupDemoTable;
import com.crm.rely.backend.core.pojo.view.CustomGroupDemoView;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.FormatPage;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class CustomGroupDemoServiceImpl implements CustomGroupDemoService {
    @Autowired
    private CustomGroupDemoRepository customGroupDemoRepository;
    @Autowired
    private CustomGroupDemoMapper customGroupDemoMapper;
    /**
     * Holds the leverage values for each group. add, updateById and deleteById call it after
     * touching the group row, and getById and getList use it to fill in leverages.
     */
    @Autowired
    private CustomGroupDemoLeverageService customGroupDemoLeverageService;
    @Autowired
    private AccountTypeRepository accountTypeRepository;
    @Autowired
    private AccountTypeLeverageRepository accountTypeLeverageRepository;
    @Autowired
    private AccountTypeCurrencyRepository accountTypeCurrencyRepository;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(CustomGroupDemoAddEntity entity) throws Exception {
        // This check runs before anything is written, so a code already in use aborts the insert
        // with custom_group_code_is_exist.
        existByCode(entity.getCode());
        CustomGroupDemoTable table = new CustomGroupDemoTable();
        BeanUtils.copyProperties(entity, table);
        customGroupDemoRepository.save(table);

        // 保存杠杆
        CustomGroupLeverageSaveEntity customGroupLeverageSaveEntity = new CustomGroupLeverageSaveEntity();
        // The group id is read from the row after save, so the leverage rows point at the group
        // just inserted. The add audit fields (ip, time and user) are passed on as the creator of
        // those leverage rows.
        customGroupLeverageSaveEntity.setGroupId(table.getId());
        customGroupLeverageSaveEntity.setLeverages(entity.getLeverages());
        customGroupLeverageSaveEntity.setIp(entity.getAddIp());
        customGroupLeverageSaveEntity.setTime(entity.getAddTime());
        customGroupLeverageSaveEntity.setUserId(entity.getAddUser());
        customGroupDemoLeverageService.save(customGroupLeverageSaveEntity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void updateById(CustomGroupDemoUpdateEntity entity) throws Exception {
        CustomGroupDemoTable table = customGroupDemoRepository.findFirstById(entity.getId());
        if (null == table) {
            // A missing id stops the update before any code check or write happens.
            throw new ServiceException("info_not_found");
        }
        // 判断code是否存在
        if (!table.getCode().equals(entity.getCode())) {
            // Only a changed code is checked, so a group that keeps its own code is not reported
            // as a duplicate.
            existByCode(entity.getCode());
        }

        // Spring's copyProperties also copies null values, so any field left null in the request
        // overwrites the stored value.
        BeanUtils.copyProperties(entity, table);
        customGroupDemoRepository.save(table);

        // 保存杠杆
        CustomGroupLeverageSaveEntity customGroupLeverageSaveEntity = new CustomGroupLeverageSaveEntity();
        customGroupLeverageSaveEntity.setGroupId(table.getId());
        customGroupLeverageSaveEntity.setLeverages(entity.getLeverages());
        // The modify audit fields, not the add ones, are handed to the leverage service here.
        customGroupLeverageSaveEntity.setIp(entity.getModifyIp());
        customGroupLeverageSaveEntity.setTime(entity.getModifyTime());
        customGroupLeverageSaveEntity.setUserId(entity.getModifyUser());
        customGroupDemoLeverageService.save(customGroupLeverageSaveEntity);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteById(Long id) throws Exception {
        CustomGroupDemoTable table = customGroupDemoRepository.findFirstById(id);
        if (null == table) {
            throw new ServiceException("info_not_found");
        }
        // The group row is deleted first and its leverages second. Both run in this transaction,
        // so an exception from the leverage delete also undoes the group delete.
        customGroupDemoRepository.deleteById(id);
        customGroupDemoLeverageService.delete(id);
    }

    @Override
    public CustomGroupDemoDto getById(Long id) throws Exception {
        // Reads the view through the mapper rather than the repository; a null view means no such
        // group exists.
        CustomGroupDemoView view = customGroupDemoMapper.getOne(id);
        if (null == view) {
            throw new ServiceException("info_not_found");
        }
        CustomGroupLeverageDto customGroupLeverageDto = customGroupDemoLeverageService.getByGroupId(id);
        return transfer(view, customGroupLeverageDto);
    }

    @Override
    public BaseResultWithPagerDto<List<CustomGroupDemoDto>> getList(CustomGroupDemoListEntity entity) throws Exception {
        Integer count = customGroupDemoMapper.countList(entity);
        // The pager is built from the total count before any rows are read.
        PageDto pageDto = FormatPage.format(entity.getPage(), count);
        // When the count is zero, the list query and the leverage lookup are skipped and only the
        // pager is returned, with no data list.
        if (count <= 0 && ((null == count || 0 == count))) {
            return new BaseResultWithPagerDto<>(200, "search_success", pageDto);
        }
        // 列表
        List<CustomGroupDemoView> views = customGroupDemoMapper.getList(entity);
        // 组装杠杆
        List<Long> groupIds = new ArrayList<>(views.size());
        // Collects the ids on the page so that leverages for the whole page come from a single
        // service call instead of one call per group.
        for (CustomGroupDemoView customGroupDemoView : views) {
            groupIds.add(customGroupDemoView.getId());
        }
        List<CustomGroupLeverageDto> customGroupLeverageDtos = customGroupDemoLeverageService.getByGroupIdIn(groupIds);
        List<CustomGroupDemoDto> dtos = transfers(views, customGroupLeverageDtos);
        return new BaseResultWithPagerDto<>(200, "search_success", pageDto, dtos);
    }

    @Override
    public CustomGroupDemoStaticDto getStaticData() throws Exception {
        CustomGroupDemoStaticDto dto = new CustomGroupDemoStaticDto();
        // 查询账户
        List<AccountTypeTable> typeTables = accountTypeRepository.findAll();
        List<CustomDemoTypeSelectDto> typeSelectDtos = Lists.newArrayList();
        typeTables.forEach(typeTable -> {
            CustomDemoTypeSelectDto selectDto = new CustomDemoTypeSelectDto();
            selectDto.setId(typeTable.getId());
            selectDto.setName(typeTable.getName());
            typeSelectDtos.add(selectDto);
        });
        dto.setTypes(typeSelectDtos);
        // 查询账户的杠杆
        List<AccountTypeLeverageTable> accountTypeLeverageTables = accountTypeLeverageRepository.findAll();
        // 查询账户的货币
        List<AccountTypeCurrencyTable> accountTypeCurrencyTables = accountTypeCurrencyRepository.findAll();
        typeSelectDtos.forEach(type -> {
            for (AccountTypeLeverageTable accountTypeLeverageTable : accountTypeLeverageTables) {
                if (type.getId().equals(accountTypeLeverageTable.getType())) {
                    List<CustomGroupLeverageSelectDto> selectDtos = null;
                    // The list is created on the first matching row, so a type with no leverage
                    // rows keeps a null leverages list rather than an empty one. For example, rows
                    // (type 1, 100) and (type 1, 200) give type 1 the leverages [100, 200] in row
                    // order.
                    if (null == (selectDtos = type.getLeverages())) {
                        selectDtos = Lists.newArrayList();
                        type.setLeverages(selectDtos);
                    }
                    CustomGroupLeverageSelectDto selectDto = new CustomGroupLeverageSelectDto();
                    selectDto.setLeverage(accountTypeLeverageTable.getLeverage());
                    selectDtos.add(selectDto);
                }
            }
            // 货币
            for (AccountTypeCurrencyTable accountTypeCurrencyTable : accountTypeCurrencyTables) {
                if (type.getId().equals(accountTypeCurrencyTable.getType())) {
                    List<CustomGroupCurrencySelectDto> selectDtos = null;
                    // Currencies use the same late creation, so a type with no currency rows is
                    // returned with currents left null.
                    if (null == (selectDtos = type.getCurrents())) {
                        selectDtos = Lists.newArrayList();
                        type.setCurrents(selectDtos);
                    }
                    CustomGroupCurrencySelectDto selectDto = new CustomGroupCurrencySelectDto();
                    selectDto.setCurrency(accountTypeCurrencyTable.getCurrency());
                    selectDtos.add(selectDto);
                }
            }
        });
        return dto;
    }

    /**
     * Copies the view's same-named properties onto a new DTO and adds leverages only when a
     * leverage DTO is given. A null argument therefore yields a DTO without leverages.
     */
    private CustomGroupDemoDto transfer(CustomGroupDemoView customGroupDemoView, CustomGroupLeverageDto customGroupLeverageDto) {
        CustomGroupDemoDto dto = new CustomGroupDemoDto();
        BeanUtils.copyProperties(customGroupDemoView, dto);
        if (null != customGroupLeverageDto) {
            dto.setLeverages(customGroupLeverageDto.getLeverages());
        }
        return dto;
    }

    /**
     * Keeps the order of the views. For each view it scans every leverage DTO and emits one DTO
     * for each match on group id, or one DTO without leverages when nothing matches. For example,
     * views 7 and 8 with leverages only for group 7 give DTO 7 with leverages, then DTO 8 without.
     */
    private List<CustomGroupDemoDto> transfers(List<CustomGroupDemoView> views, List<CustomGroupLeverageDto> customGroupLeverageDtos) {
        List<CustomGroupDemoDto> customGroupDemoDtos = new ArrayList<>(views.size());
        views.forEach(view -> {
            // A lambda body cannot assign a local variable, so the match flag is held in an
            // AtomicBoolean.
            AtomicBoolean isAdd = new AtomicBoolean(false);
            customGroupLeverageDtos.forEach(dto -> {
                // 分组相同
                if (view.getId().equals(dto.getGroupId())) {
                    CustomGroupDemoDto customGroupDto = transfer(view, dto);
                    customGroupDemoDtos.add(customGroupDto);
                    isAdd.set(true);
                }
            });
            if (!isAdd.get()) {
                CustomGroupDemoDto customGroupDemoDto = transfer(view, null);
                customGroupDemoDtos.add(customGroupDemoDto);
            }
        });
        return customGroupDemoDtos;
    }

    private void existByCode(String code) throws ServiceException {
        // Throws for any existing row with this code. add calls this every time, and updateById
        // calls it only when the code changes.
        boolean bl = customGroupDemoRepository.existsByCode(code);
        if (bl) {
            throw ServiceException.exception("custom_group_code_is_exist");
        }
    }
}
