/*
 * Repository for group type rows with whole-table and by-id reads.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomGroupTypeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupTypeRepository extends BaseRepository<CustomGroupTypeTable> {


    /**
     * Every persisted row has a non-null id, so this returns all rows.
     */
    List<CustomGroupTypeTable> getAllByIdIsNotNull();

    /**
     * Ids with no row produce no entry.
     */
    List<CustomGroupTypeTable> findAllByIdIn(List<Long> ids);

    CustomGroupTypeTable getFirstById(Long id);
}
