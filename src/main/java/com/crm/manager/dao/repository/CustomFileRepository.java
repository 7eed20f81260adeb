/*
 * Repository for custom file rows, queried by custom id and status.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomFileTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomFileRepository extends BaseRepository<CustomFileTable> {


    /**
     * findAllByCustomId and getAllByCustomId derive the same query.
     */
    List<CustomFileTable> findAllByCustomId(Long customId);

    /**
     * Requires both the custom id and the status to match.
     */
    List<CustomFileTable> findAllByCustomIdAndStatus(Long customId, Integer status);

    List<CustomFileTable> getAllByCustomId(Long customId);

}
