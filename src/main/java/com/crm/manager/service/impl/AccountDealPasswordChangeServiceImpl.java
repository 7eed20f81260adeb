/*
 * Handles admin work on deal-password change requests kept in one table: two approval stages, bulk
 * delete, paged search and single lookup. Writes and single lookup go through the repository, and
 * paged search counts and pages through the mapper. Both read paths end in transform, which copies
 * table fields onto the DTO. The first approve acts only on a row in APPLY_STATUS. The manager
 * approve acts only when status is PASSED_STATUS and dealChangeStatus is
 * MANAGER_PROCESSING_STATUS.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.AccountDealPasswordChangeMapper;
import com.crm.manager.dao.repository.AccountDealPasswordChangeRepository;
import com.crm.manager.service.AccountDealPasswordChangeService;
import com.crm.rely.backend.core.constant.Constants;
import com.crm.rely.backend.core.dto.account.deal.change.AccountDealPasswordChangeDto;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeApproveEntity;
import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeApproveManagerEntity;
import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeDeleteEntity;
import com.crm.rely.backend.core.entity.account.deal.change.AccountDealPasswordChangeSearchEntity;
import com.crm.rely.backend.core.pojo.table.AccountDealPasswordChangeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AccountDealPasswordChangeServiceImpl implements AccountDealPasswordChangeService
{
    @Autowired
    private AccountDealPasswordChangeRepository accountDealPasswordChangeRepository;

    @Autowired
    private AccountDealPasswordChangeMapper     accountDealPasswordChangeMapper;

    @Transactional(rollbackFor = Exception.class)
    public void approve(final AccountDealPasswordChangeApproveEntity entity) throws ServiceException
    {
        final AccountDealPasswordChangeTable accountDealPasswordChangeTable = accountDealPasswordChangeRepository
                .findFirstById(entity.getId());
        if (accountDealPasswordChangeTable == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        if (!Constants.APPLY_STATUS.equals(accountDealPasswordChangeTable.getStatus()))
        {
            throw ServiceException.exception("cannot_appove");
        }

        // copyProperties copies every readable entity property onto a same-named, type-compatible
        // table property, nulls included, so a field the caller leaves null clears the stored
        // value.
        BeanUtils.copyProperties(entity, accountDealPasswordChangeTable);
        accountDealPasswordChangeRepository.save(accountDealPasswordChangeTable);
    }

    /**
     * Manager-stage approval, picked by overload on the argument type. Both tests must pass. For
     * example, a row still in APPLY_STATUS fails the status test and is refused even if its
     * dealChangeStatus matches.
     */
    @Transactional(rollbackFor = Exception.class)
    public void approve(final AccountDealPasswordChangeApproveManagerEntity entity) throws ServiceException
    {
        final AccountDealPasswordChangeTable accountDealPasswordChangeTable = accountDealPasswordChangeRepository
                .findFirstById(entity.getId());
        if (accountDealPasswordChangeTable == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        if (!Constants.PASSED_STATUS.equals(accountDealPasswordChangeTable.getStatus())
                || !Constants.MANAGER_PROCESSING_STATUS.equals(accountDealPasswordChangeTable.getDealChangeStatus()))
        {
            throw ServiceException.exception("cannot_appove");
        }

        BeanUtils.copyProperties(entity, accountDealPasswordChangeTable);
        accountDealPasswordChangeRepository.save(accountDealPasswordChangeTable);
    }

    /**
     * Deletes every existing row among the given ids and skips ids that have no row. It fails only
     * when none match. For example, ids [5, 9] with only 9 stored deletes row 9 and succeeds.
     */
    @Transactional(rollbackFor = Exception.class)
    public void delete(final AccountDealPasswordChangeDeleteEntity entity) throws ServiceException
    {
        final List<AccountDealPasswordChangeTable> accountDealPasswordChangeTables = accountDealPasswordChangeRepository
                .findAllByIdIn(entity.getIds());
        if (accountDealPasswordChangeTables == null || accountDealPasswordChangeTables.size() <= 0)
        {
            throw ServiceException.exception("info_not_found");
        }

        accountDealPasswordChangeRepository.deleteAll(accountDealPasswordChangeTables);
    }

    /**
     * The same entity drives both the count and the page query, so its filters must match in both
     * mapper statements. A null or zero count returns page metadata only, and pageList is never
     * run.
     */
    public ResultWithPagerDto<AccountDealPasswordChangeDto> searchList(final AccountDealPasswordChangeSearchEntity entity)
            throws ServiceException
    {
        final Integer count = accountDealPasswordChangeMapper.countList(entity);
        final PageDto pageDto = PageDto.format(entity, count);
        if (count == null || count <= 0)
        {
            return ResultWithPagerDto.success(pageDto);
        }
        final List<AccountDealPasswordChangeTable> accountDealPasswordChangeTables = accountDealPasswordChangeMapper
                .pageList(entity);

        // The count reported rows, so an empty page means the two queries disagree. That case is
        // returned as an empty page.
        if (accountDealPasswordChangeTables == null || accountDealPasswordChangeTables.size() <= 0)
        {
            return ResultWithPagerDto.success(pageDto);
        }

        // Sized to the page so the list never has to grow. Each row becomes a DTO through
        // transform, in query order.
        final List<AccountDealPasswordChangeDto> accountDealPasswordChangeDtos = new ArrayList<AccountDealPasswordChangeDto>(
                accountDealPasswordChangeTables.size());
        for (final AccountDealPasswordChangeTable accountDealPasswordChangeTable : accountDealPasswordChangeTables)
        {
            final AccountDealPasswordChangeDto activityApplySearchDto = transform(accountDealPasswordChangeTable);
            accountDealPasswordChangeDtos.add(activityApplySearchDto);
        }

        return ResultWithPagerDto.success(pageDto, accountDealPasswordChangeDtos);
    }

    /**
     * Looks up the row by id through the repository, not the mapper. A missing row raises
     * info_not_found instead of returning null.
     */
    public AccountDealPasswordChangeDto searchSingle(final Long id) throws ServiceException
    {
        final AccountDealPasswordChangeTable dealPasswordChangeTable = accountDealPasswordChangeRepository
                .getFirstById(id);

        if (dealPasswordChangeTable == null)
        {
            throw ServiceException.exception("info_not_found");
        }

        return transform(dealPasswordChangeTable);
    }

    /**
     * Shallow copy of same-named, type-compatible properties. A DTO property with no match on the
     * table keeps its default value.
     */
    private AccountDealPasswordChangeDto transform(final AccountDealPasswordChangeTable accountDealPasswordChangeTable)
    {
        final AccountDealPasswordChangeDto accountDealPasswordChangeDto = new AccountDealPasswordChangeDto();

        BeanUtils.copyProperties(accountDealPasswordChangeTable, accountDealPasswordChangeDto);

        return accountDealPasswordChangeDto;
    }
}
