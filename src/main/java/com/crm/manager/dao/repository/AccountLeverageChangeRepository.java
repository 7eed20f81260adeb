/*
 * Spring Data repository for leverage change rows; the locked lookups need an active transaction
 * to hold their locks.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.AccountLeverageChangeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface AccountLeverageChangeRepository extends BaseRepository<AccountLeverageChangeTable> {


    /**
     * Returns an empty list when the custom id has no rows.
     */
    List<AccountLeverageChangeTable> getAllByCustomId(Long customId);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    AccountLeverageChangeTable findFirstById(Long id);

    /**
     * Locks every row whose id is in the list; missing ids produce no entry.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<AccountLeverageChangeTable> findAllByIdIn(List<Long> ids);
}
