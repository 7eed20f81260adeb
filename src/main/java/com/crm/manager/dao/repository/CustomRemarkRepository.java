/*
 * Repository for customer remark rows filtered by custom id and user id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomRemarkTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomRemarkRepository extends BaseRepository<CustomRemarkTable> {

    List<CustomRemarkTable> getAllByCustomId(Long customId);

    /**
     * Both the custom id and the user id must match.
     */
    List<CustomRemarkTable> getAllByCustomIdAndUserId(Long customId, Long id);
}
