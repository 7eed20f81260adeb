/*
 * Reads SysCountryTable rows through JpaRepository with Long ids and JpaSpecificationExecutor, so
 * callers can also run Specification-built filters.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysCountryTable;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysCountryRepository extends JpaRepository<SysCountryTable, Long>,
        JpaSpecificationExecutor<SysCountryTable> {

    /**
     * Locks every returned row for writing until the transaction ends, which blocks other writers
     * to any of them.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysCountryTable> findAllByIdIn(List<Long> ids);

    /**
     * Locks one row the same way; null when the id is absent.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysCountryTable findFirstById(Long id);

}
