/*
 * Reads SysQaTable rows: all of them, one or many by id under write locks, one plain read, or all
 * but a given id set.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysQaTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysQaRepository extends BaseRepository<SysQaTable> {

    /**
     * Ids are never null for stored rows, so this returns every row.
     */
    List<SysQaTable> getAllByIdIsNotNull();

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysQaTable findFirstById(Long id);

    SysQaTable getFirstById(Long id);

    /**
     * Locks every listed row until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysQaTable> findAllByIdIn(List<Long> ids);

    /**
     * Returns all rows whose id is not among the given ids.
     */
    List<SysQaTable> getAllByIdNotIn(List<Long> ids);

}
