package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.AccountLeverageChangeMapper;
import com.crm.manager.dao.repository.AccountLeverageChangeRepository;
import com.crm.manager.service.AccountLeverageChangeService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.account.leverage.AccountLeverageSearchListDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeApproveEntity;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeDeleteEntity;
import com.crm.rely.backend.core.entity.account.leverage.AccountLeverageChangeSearchEntity;
import com.crm.rely.backend.core.pojo.table.AccountLeverageChangeTable;
import com.crm.rely.backend.core.pojo.view.AccountLeverageChangeView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Leverage change requests: one approval (a pass completes the change), bulk delete and paged search.
 */
@Service
public class AccountLeverageChangeServiceImpl implements AccountLeverageChangeService {
    @Autowired
    private AccountLeverageChangeRepository accountLeverageChangeRepository;
    @Autowired
    private AccountLeverageChangeMapper accountLeverageChangeMapper;

    @Override
    public ResultWithPagerDto<AccountLeverageSearchListDto> searchList(AccountLeverageChangeSearchEntity entity) throws ServiceException {
        Integer count = accountLeverageChangeMapper.countList(entity);
        PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0) {
            return ResultWithPagerDto.success(pageDto);
        }
        List<AccountLeverageChangeView> views = accountLeverageChangeMapper.pageList(entity);
        List<AccountLeverageSearchListDto> dtos = new ArrayList<>(views.size());
        for (AccountLeverageChangeView view : views) {
            dtos.add(transform(view));
        }
        return ResultWithPagerDto.success(pageDto, dtos);
    }

    @Override
    public AccountLeverageSearchListDto searchSingle(Long id) throws ServiceException {
        AccountLeverageChangeView view = accountLeverageChangeMapper.getOne(id);
        if (view == null) {
            throw ServiceException.exception("info_not_found");
        }
        return transform(view);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(AccountLeverageChangeDeleteEntity entity) throws ServiceException {
        List<AccountLeverageChangeTable> tables = accountLeverageChangeRepository.findAllByIdIn(entity.getIds());
        if (tables == null || tables.isEmpty()) {
            throw ServiceException.exception("info_not_found");
        }
        accountLeverageChangeRepository.deleteAll(tables);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void approve(AccountLeverageChangeApproveEntity entity) throws ServiceException {
        AccountLeverageChangeTable table = accountLeverageChangeRepository.findFirstById(entity.getId());
        if (table == null) {
            throw ServiceException.exception("info_not_found");
        }
        // only a request still applied for may be decided
        if (!Constants.APPLY_STATUS.equals(table.getStatus())) {
            throw ServiceException.exception("cannot_appove");
        }
        BeanUtils.copyProperties(entity, table);
        accountLeverageChangeRepository.save(table);
    }

    private AccountLeverageSearchListDto transform(AccountLeverageChangeView view) {
        AccountLeverageSearchListDto dto = new AccountLeverageSearchListDto();
        BeanUtils.copyProperties(view, dto);
        return dto;
    }
}
