/*
 * Handles admin work on deal-password reset requests. The two approval stages and bulk delete
 * write the table through the repository, while paged search and single lookup read a view through
 * the mapper. transform copies view fields onto the DTO, so both read paths return the same shape.
 * The first stage accepts only APPLY_STATUS. The manager stage accepts only PASSED_STATUS together
 * with dealResetStatus MANAGER_PROCESSING_STATUS.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.AccountDealPasswordResetMapper;
import com.crm.manager.dao.repository.AccountDealPasswordResetRepository;
import com.crm.manager.service.AccountDealPasswordResetService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.account.deal.reset.AccountDealPasswordResetDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetApproveEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetApproveManagerEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetDeleteEntity;
import com.crm.rely.backend.core.entity.account.deal.reset.AccountDealPasswordResetSearchEntity;
import com.crm.rely.backend.core.pojo.table.AccountDealPasswordResetTable;
import com.crm.rely.backend.core.pojo.view.AccountDealPasswordResetView;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AccountDealPasswordResetServiceImpl implements AccountDealPasswordResetService
{
    @Autowired
    private AccountDealPasswordResetRepository accountDealPasswordResetRepository;

    @Autowired
    private AccountDealPasswordResetMapper     accountDealPasswordResetMapper;

    /**
     * First-stage approval. A missing row raises info_not_found and any status other than
     * APPLY_STATUS raises cannot_appove, both before anything is written. rollbackFor =
     * Exception.class also covers checked exceptions thrown during the save.
     */
    @Transactional(rollbackFor = Exception.class)
    public void approve(final AccountDealPasswordResetApproveEntity entity) throws ServiceException
    {
        final AccountDealPasswordResetTable accountDealPasswordResetTable = accountDealPasswordResetRepository.findFirstById(entity.getId());

        if (accountDealPasswordResetTable == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        if (!Constants.APPLY_STATUS.equals(accountDealPasswordResetTable.getStatus()))
        {
            throw ServiceException.exception("cannot_appove");
        }

        // Overwrites the row with every matching property of the entity, null values included,
        // then saves it inside the transaction.
        BeanUtils.copyProperties(entity, accountDealPasswordResetTable);
        accountDealPasswordResetRepository.save(accountDealPasswordResetTable);
    }

    /**
     * Manager-stage overload. It needs status PASSED_STATUS and dealResetStatus
     * MANAGER_PROCESSING_STATUS. For example, a PASSED_STATUS row whose dealResetStatus holds any
     * other value gets cannot_appove and nothing is saved.
     */
    @Transactional(rollbackFor = Exception.class)
    public void approve(final AccountDealPasswordResetApproveManagerEntity entity) throws ServiceException
    {
        final AccountDealPasswordResetTable accountDealPasswordResetTable = accountDealPasswordResetRepository
                .findFirstById(entity.getId());

        if (accountDealPasswordResetTable == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        if (!Constants.PASSED_STATUS.equals(accountDealPasswordResetTable.getStatus())
                || !Constants.MANAGER_PROCESSING_STATUS.equals(accountDealPasswordResetTable.getDealResetStatus()))
        {
            throw ServiceException.exception("cannot_appove");
        }

        BeanUtils.copyProperties(entity, accountDealPasswordResetTable);
        accountDealPasswordResetRepository.save(accountDealPasswordResetTable);
    }

    /**
     * Deletes whichever of the given ids exist and silently skips the rest. For example, ids [3,
     * 4] with only 3 stored deletes row 3. info_not_found is raised only when no id matches.
     */
    @Transactional(rollbackFor = Exception.class)
    public void delete(final AccountDealPasswordResetDeleteEntity entity) throws ServiceException
    {
        final List<AccountDealPasswordResetTable> accountDealPasswordResetTables = accountDealPasswordResetRepository.findAllByIdIn(entity.getIds());
        if (accountDealPasswordResetTables == null || accountDealPasswordResetTables.size() <= 0)
        {
            throw ServiceException.exception("info_not_found");
        }

        accountDealPasswordResetRepository.deleteAll(accountDealPasswordResetTables);
    }

    /**
     * Counts first, and a null or zero count returns page metadata without running pageList. The
     * page holds AccountDealPasswordResetView rows from the view, not table rows, despite the
     * variable name.
     */
    public ResultWithPagerDto<AccountDealPasswordResetDto> searchList(final AccountDealPasswordResetSearchEntity entity) throws ServiceException
    {
        final Integer count = accountDealPasswordResetMapper.countList(entity);
        final PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0)
        {
            return ResultWithPagerDto.success(pageDto);
        }
        final List<AccountDealPasswordResetView> accountDealPasswordResetTables = accountDealPasswordResetMapper.pageList(entity);

        // A positive count with an empty page returns the empty page.
        if (accountDealPasswordResetTables == null || accountDealPasswordResetTables.size() <= 0)
        {
            return ResultWithPagerDto.success(pageDto);
        }

        // Sized to the page. Each view row is turned into a DTO through transform, in the order
        // the mapper returned.
        final List<AccountDealPasswordResetDto> accountDealPasswordResetDtos = new ArrayList<AccountDealPasswordResetDto>(
                accountDealPasswordResetTables.size());
        for (final AccountDealPasswordResetView accountDealPasswordResetView : accountDealPasswordResetTables)
        {
            final AccountDealPasswordResetDto activityApplySearchDto = transform(accountDealPasswordResetView);
            accountDealPasswordResetDtos.add(activityApplySearchDto);
        }

        return ResultWithPagerDto.success(pageDto, accountDealPasswordResetDtos);
    }

    /**
     * Reads through the mapper's view, not the repository that approve and delete use, so the
     * result has the same view-based shape as searchList. A missing row raises info_not_found.
     */
    public AccountDealPasswordResetDto searchSingle(final Long id) throws ServiceException
    {
        final AccountDealPasswordResetView accountDealPasswordResetView = accountDealPasswordResetMapper.searchSingle(id);

        if (accountDealPasswordResetView == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        return transform(accountDealPasswordResetView);
    }

    /**
     * Shallow copy of same-named, type-compatible view properties onto a fresh DTO. Unmatched DTO
     * properties stay at their defaults.
     */
    private AccountDealPasswordResetDto transform(AccountDealPasswordResetView accountDealPasswordResetView)
    {
        final AccountDealPasswordResetDto accountDealPasswordResetDto = new AccountDealPasswordResetDto();

        BeanUtils.copyProperties(accountDealPasswordResetView, accountDealPasswordResetDto);

        return accountDealPasswordResetDto;
    }
}
