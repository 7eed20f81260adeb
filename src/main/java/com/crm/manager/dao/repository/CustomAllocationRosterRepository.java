/*
 * Repository for allocation roster rows whose two queries both take PESSIMISTIC_WRITE locks inside
 * the caller's transaction.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomAllocationRosterRepository extends BaseRepository<CustomAllocationRosterTable> {

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<CustomAllocationRosterTable> findAllByIdIn(List<Long> validIds);

    /**
     * Matches only ids that are also allocated to the given agent id, so the result can be shorter
     * than validIds, for example two rows out of five ids.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<CustomAllocationRosterTable> findAllByIdInAndAllocationAgentId(List<Long> validIds, Long id);
}
