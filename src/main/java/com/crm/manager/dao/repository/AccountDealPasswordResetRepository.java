/*
 * Spring Data repository for deal-password reset rows; the two locking lookups must run inside a
 * transaction to keep their locks.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.AccountDealPasswordResetTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountDealPasswordResetRepository extends BaseRepository<AccountDealPasswordResetTable> {

    /**
     * Yields an empty list when the custom id has no rows.
     */
    List<AccountDealPasswordResetTable> getAllByCustomId(Long customId);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    AccountDealPasswordResetTable findFirstById(Long id);

    /**
     * Locks every matched row with PESSIMISTIC_WRITE; ids with no row are simply absent from the
     * result.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<AccountDealPasswordResetTable> findAllByIdIn(List<Long> ids);
}
