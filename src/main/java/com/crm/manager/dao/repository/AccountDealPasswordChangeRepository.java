/*
 * Spring Data repository for deal-password change rows whose queries are derived from method
 * names; the locked lookups hold their row locks only inside an active transaction.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.AccountDealPasswordChangeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountDealPasswordChangeRepository extends BaseRepository<AccountDealPasswordChangeTable> {


    /**
     * Returns an empty list, not null, when the custom id has no rows.
     */
    List<AccountDealPasswordChangeTable> getAllByCustomId(Long customId);

    /**
     * PESSIMISTIC_WRITE makes other writers wait until the surrounding transaction ends; returns
     * null when nothing matches.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    AccountDealPasswordChangeTable findFirstById(Long id);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<AccountDealPasswordChangeTable> findAllByIdIn(List<Long> ids);

    /**
     * Derives the same query as findFirstById but takes no lock.
     */
    AccountDealPasswordChangeTable getFirstById(Long id);
}
