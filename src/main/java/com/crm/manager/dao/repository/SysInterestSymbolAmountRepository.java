/*
 * Reads SysInterestSymbolAmountTable rows: all of them, one or many by id with write locks, one
 * plain read, all but a given id set, and a code existence check.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysInterestSymbolAmountTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysInterestSymbolAmountRepository extends BaseRepository<SysInterestSymbolAmountTable> {

    /**
     * Ids are never null for stored rows, so this returns every row.
     */
    List<SysInterestSymbolAmountTable> getAllByIdIsNotNull();

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysInterestSymbolAmountTable findFirstById(Long id);

    SysInterestSymbolAmountTable getFirstById(Long id);

    /**
     * Locks every listed row until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysInterestSymbolAmountTable> findAllByIdIn(List<Long> ids);

    /**
     * Returns all rows whose id is not among the given ids.
     */
    List<SysInterestSymbolAmountTable> getAllByIdNotIn(List<Long> ids);

    /**
     * Existence check, usable to reject a duplicate code before saving.
     */
    boolean existsByCode(String code);
}
