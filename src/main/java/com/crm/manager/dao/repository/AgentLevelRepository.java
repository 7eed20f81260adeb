/*
 * Extends JpaRepository directly, with Long primary keys, rather than BaseRepository.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.AgentLevelTable;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AgentLevelRepository extends JpaRepository<AgentLevelTable, Long> {
    /**
     * Returns rows whose valid column equals the argument, or an empty list.
     */
    List<AgentLevelTable> getAllByValid(Integer valid);
}
