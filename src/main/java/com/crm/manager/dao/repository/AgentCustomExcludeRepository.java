/*
 * Spring Data repository for agent custom-exclude rows, adding id lookups with and without a row
 * lock and a batch lookup by ids.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.AgentCustomExcludeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface AgentCustomExcludeRepository extends BaseRepository<AgentCustomExcludeTable> {
    /**
     * Takes a pessimistic write lock held until the surrounding transaction ends; getFirstById
     * reads the same row without locking.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    AgentCustomExcludeTable findFirstById(Long id);
    List<AgentCustomExcludeTable> findAllByIdIn(List<Long> ids);
    AgentCustomExcludeTable getFirstById(Long id);
}
