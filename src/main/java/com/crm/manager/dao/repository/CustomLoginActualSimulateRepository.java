/*
 * Repository for login actual-simulate rows: an unlocked lookup by login and platform, and
 * write-locked lookups of one row or many by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomLoginActualSimulateTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomLoginActualSimulateRepository extends BaseRepository<CustomLoginActualSimulateTable> {
    /**
     * Returns the first match without a lock, or null when the login has no row for that platform.
     */
    CustomLoginActualSimulateTable findFirstByLoginAndPlatform(Long Login, String Platform);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomLoginActualSimulateTable findFirstById(Long id);

    /**
     * Locks each matched row until the transaction ends, so overlapping batches from two
     * transactions run one after the other.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<CustomLoginActualSimulateTable> findAllByIdIn(List<Long> ids);
}
