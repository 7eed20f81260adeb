package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomInfoTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomInfoRepository extends BaseRepository<CustomInfoTable> {

    /**
     * Holds a write lock until the transaction ends. Returns null when absent.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomInfoTable findFirstById(Long id);

    /**
     * With no ordering, which matching row comes first is not defined.
     */
    CustomInfoTable getFirstByCId(Long cId);

    CustomInfoTable getFirstByEmail(String email);

    /**
     * Locks every row of the agent at once until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<CustomInfoTable> findAllByAgentId(Long agentId);
}
