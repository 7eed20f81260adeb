/*
 * Spring Data repository for investor-password change rows, with locking and non-locking id
 * lookups derived from method names.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.AccountInvestorPasswordChangeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountInvestorPasswordChangeRepository extends BaseRepository<AccountInvestorPasswordChangeTable> {


    List<AccountInvestorPasswordChangeTable> getAllByCustomId(Long customId);

    /**
     * Takes a PESSIMISTIC_WRITE lock held until the enclosing transaction ends; null when no row
     * has this id.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    AccountInvestorPasswordChangeTable findFirstById(Long id);

    /**
     * The same derived query as findFirstById without a lock, for plain reads.
     */
    AccountInvestorPasswordChangeTable getFirstById(Long id);

    /**
     * Locks all matched rows at once.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<AccountInvestorPasswordChangeTable> findAllByIdIn(List<Long> ids);
}
