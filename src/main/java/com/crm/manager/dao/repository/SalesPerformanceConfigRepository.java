/*
 * Deletes SalesPerformanceConfigTable rows by id and checks whether a sales id already has one.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SalesPerformanceConfigTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface SalesPerformanceConfigRepository extends BaseRepository<SalesPerformanceConfigTable> {

    void deleteById(Long id);

    /**
     * Answers with a boolean existence query rather than loading the row.
     */
    boolean existsBySalesId(Long salesId);

}
