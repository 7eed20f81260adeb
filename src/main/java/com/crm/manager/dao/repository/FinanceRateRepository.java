/*
 * Repository for finance rate rows with locked and unlocked id lookups, listing by type and a
 * uniqueness check.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.FinanceRateTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface FinanceRateRepository extends BaseRepository<FinanceRateTable> {

    /**
     * Locks with PESSIMISTIC_WRITE until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    FinanceRateTable findFirstById(Long id);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<FinanceRateTable> findAllByIdIn(List<Long> ids);

    /**
     * Returns an empty list when no row has this type.
     */
    List<FinanceRateTable> findAllByType(Integer type);

    /**
     * True only when one row matches all three fields; appType binds to the type property.
     */
    boolean existsByCurrencyAndTransformCurrencyAndType(String currency, String transformCurrency, Integer appType);

    /**
     * Derives the same query as findFirstById, without a lock.
     */
    FinanceRateTable getFirstById(Long rateId);
}
