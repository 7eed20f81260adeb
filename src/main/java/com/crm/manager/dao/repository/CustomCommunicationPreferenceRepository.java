/*
 * Repository for communication preference rows, looked up by custom id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomCommunicationPreferenceTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomCommunicationPreferenceRepository extends BaseRepository<CustomCommunicationPreferenceTable> {


    /**
     * Returns an empty list when the custom id has no rows.
     */
    List<CustomCommunicationPreferenceTable> getAllByCustomId(Long customId);

}
