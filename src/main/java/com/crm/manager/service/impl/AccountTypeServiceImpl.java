package com.crm.manager.service.impl;

import com.crm.manager.dao.repository.AccountTypeRepository;
import com.crm.manager.service.AccountTypeService;
import com.crm.rely.backend.core.dto.account.type.AccountTypeListDto;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.account.type.AccountTypeListUpdateEntity;
import com.crm.rely.backend.core.pojo.table.AccountTypeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The account types offered to customers, read and changed as one list.
 */
@Service
public class AccountTypeServiceImpl implements AccountTypeService {
    @Autowired
    private AccountTypeRepository accountTypeRepository;

    @Override
    public List<AccountTypeListDto> getList() throws Exception {
        List<AccountTypeListDto> dtos = new ArrayList<>();
        for (AccountTypeTable table : accountTypeRepository.findAll(Sort.by("sort", "id"))) {
            AccountTypeListDto dto = new AccountTypeListDto();
            BeanUtils.copyProperties(table, dto);
            dtos.add(dto);
        }
        return dtos;
    }

    /**
     * Changes every listed type; one unknown id changes none.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResultDto<Object> updateList(List<AccountTypeListUpdateEntity> accountTypeList) throws Exception {
        List<AccountTypeTable> tables = new ArrayList<>(accountTypeList.size());
        for (AccountTypeListUpdateEntity entity : accountTypeList) {
            AccountTypeTable table = accountTypeRepository.findById(entity.getId()).orElse(null);
            if (table == null) {
                throw ServiceException.exception("info_not_found");
            }
            BeanUtils.copyProperties(entity, table);
            tables.add(table);
        }
        accountTypeRepository.saveAll(tables);
        return BaseResultDto.success();
    }
}
