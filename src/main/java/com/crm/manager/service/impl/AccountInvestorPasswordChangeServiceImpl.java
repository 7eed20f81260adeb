/*
 * Handles admin work on investor-password change requests. The two approval stages and bulk delete
 * work on the table through the repository, paged search uses the mapper's count and page queries,
 * and single lookup uses the repository. Every read ends in transform, which copies table fields
 * onto the DTO. The first approve accepts only APPLY_STATUS. The manager approve accepts only
 * PASSED_STATUS together with investorStatus MANAGER_PROCESSING_STATUS. Both overloads refuse
 * other rows with cannot_appove before writing.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.AccountInvestorPasswordChangeMapper;
import com.crm.manager.dao.repository.AccountInvestorPasswordChangeRepository;
import com.crm.manager.service.AccountInvestorPasswordChangeService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.account.investor.AccountInvestorPasswordChangeDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeApproveEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeApproveManagerEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeDeleteEntity;
import com.crm.rely.backend.core.entity.account.investor.AccountInvestorPasswordChangeSearchEntity;
import com.crm.rely.backend.core.pojo.table.AccountInvestorPasswordChangeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AccountInvestorPasswordChangeServiceImpl implements AccountInvestorPasswordChangeService
{
    @Autowired
    private AccountInvestorPasswordChangeRepository accountInvestorPasswordChangeRepository;

    @Autowired
    private AccountInvestorPasswordChangeMapper     accountInvestorPasswordChangeMapper;

    /**
     * First-stage approval. The row must exist (info_not_found otherwise) and still be in
     * APPLY_STATUS (cannot_appove otherwise). rollbackFor = Exception.class rolls back on checked
     * exceptions as well as unchecked ones.
     */
    @Transactional(rollbackFor = Exception.class)
    public void approve(final AccountInvestorPasswordChangeApproveEntity entity) throws ServiceException
    {
        final AccountInvestorPasswordChangeTable investorPasswordChangeTable = accountInvestorPasswordChangeRepository
                .findFirstById(entity.getId());

        if (investorPasswordChangeTable == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        if (!Constants.APPLY_STATUS.equals(investorPasswordChangeTable.getStatus()))
        {
            throw ServiceException.exception("cannot_appove");
        }

        // Every readable entity property is copied onto the same-named table property, nulls
        // included, so fields the caller leaves null clear the stored values before the save.
        BeanUtils.copyProperties(entity, investorPasswordChangeTable);
        accountInvestorPasswordChangeRepository.save(investorPasswordChangeTable);
    }

    /**
     * Manager-stage overload, picked by the argument type. It checks investorStatus, not status
     * alone. For example, a row with status PASSED_STATUS but investorStatus holding another value
     * is refused.
     */
    @Transactional(rollbackFor = Exception.class)
    public void approve(final AccountInvestorPasswordChangeApproveManagerEntity entity) throws ServiceException
    {
        final AccountInvestorPasswordChangeTable investorPasswordChangeTable = accountInvestorPasswordChangeRepository.findFirstById(entity.getId());

        if (investorPasswordChangeTable == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        if (!Constants.PASSED_STATUS.equals(investorPasswordChangeTable.getStatus())
                || !Constants.MANAGER_PROCESSING_STATUS.equals(investorPasswordChangeTable.getInvestorStatus()))
        {
            throw ServiceException.exception("cannot_appove");
        }

        BeanUtils.copyProperties(entity, investorPasswordChangeTable);
        accountInvestorPasswordChangeRepository.save(investorPasswordChangeTable);
    }

    /**
     * Deletes the rows found for the given ids and ignores ids with no row. For example, ids [1,
     * 2, 3] with rows 1 and 3 present deletes those two. It throws only when none are found.
     */
    @Transactional(rollbackFor = Exception.class)
    public void delete(final AccountInvestorPasswordChangeDeleteEntity entity) throws ServiceException
    {
        final List<AccountInvestorPasswordChangeTable> accountInvestorPasswordChangeTables = accountInvestorPasswordChangeRepository
                .findAllByIdIn(entity.getIds());
        if (accountInvestorPasswordChangeTables == null || accountInvestorPasswordChangeTables.size() <= 0)
        {
            throw ServiceException.exception("info_not_found");
        }

        accountInvestorPasswordChangeRepository.deleteAll(accountInvestorPasswordChangeTables);
    }

    /**
     * The count and the page query take the same entity, so filters must agree in both mapper
     * statements. A null or zero count returns page metadata only and skips the page query.
     */
    public ResultWithPagerDto<AccountInvestorPasswordChangeDto> searchList(final AccountInvestorPasswordChangeSearchEntity entity)
            throws ServiceException
    {
        final Integer count = accountInvestorPasswordChangeMapper.countList(entity);
        final PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0)
        {
            return ResultWithPagerDto.success(pageDto);
        }
        final List<AccountInvestorPasswordChangeTable> accountInvestorPasswordChangeTables = accountInvestorPasswordChangeMapper.pageList(entity);

        // A positive count with an empty page returns the empty page.
        if (accountInvestorPasswordChangeTables == null || accountInvestorPasswordChangeTables.size() <= 0)
        {
            return ResultWithPagerDto.success(pageDto);
        }

        // Sized to the page. Rows are turned into DTOs through transform and kept in query order.
        final List<AccountInvestorPasswordChangeDto> accountInvestorPasswordChangeDtos = new ArrayList<AccountInvestorPasswordChangeDto>(
                accountInvestorPasswordChangeTables.size());
        for (final AccountInvestorPasswordChangeTable accountInvestorPasswordChangeTable : accountInvestorPasswordChangeTables)
        {
            final AccountInvestorPasswordChangeDto activityApplySearchDto = transform(accountInvestorPasswordChangeTable);
            accountInvestorPasswordChangeDtos.add(activityApplySearchDto);
        }

        return ResultWithPagerDto.success(pageDto, accountInvestorPasswordChangeDtos);
    }

    /**
     * Reads by id through the repository's getFirstById. A missing row raises info_not_found
     * rather than returning null.
     */
    public AccountInvestorPasswordChangeDto searchSingle(final Long id) throws ServiceException
    {
        final AccountInvestorPasswordChangeTable accountInvestorPasswordChangeTable = accountInvestorPasswordChangeRepository.getFirstById(id);

        if (accountInvestorPasswordChangeTable == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        return transform(accountInvestorPasswordChangeTable);
    }

    /**
     * Shallow copy of same-named, type-compatible table properties into a new DTO. DTO properties
     * with no matching table property keep their defaults.
     */
    private AccountInvestorPasswordChangeDto transform(final AccountInvestorPasswordChangeTable accountInvestorPasswordChangeTable)
    {
        final AccountInvestorPasswordChangeDto accountInvestorPasswordChangeDto = new AccountInvestorPasswordChangeDto();

        BeanUtils.copyProperties(accountInvestorPasswordChangeTable, accountInvestorPasswordChangeDto);

        return accountInvestorPasswordChangeDto;
    }
}
