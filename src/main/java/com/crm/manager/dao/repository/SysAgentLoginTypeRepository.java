/*
 * Repository for agent login type rows, with locked and unlocked id lookups and a lookup by agent,
 * comPoint and hide values.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysAgentLoginTypeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysAgentLoginTypeRepository extends BaseRepository<SysAgentLoginTypeTable> {
    /**
     * Write-locks the row until the transaction ends and returns null when absent.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysAgentLoginTypeTable findFirstById(Long id);

    List<SysAgentLoginTypeTable> findAllByIdIn(List<Long> ids);

    SysAgentLoginTypeTable getFirstById(Long id);

    /**
     * All three values must match; returns the first such row without a lock, or null.
     */
    SysAgentLoginTypeTable findFirstByAgentIdAndComPointAndHide(Long agentId, Integer comPoint, Integer hide);
}
