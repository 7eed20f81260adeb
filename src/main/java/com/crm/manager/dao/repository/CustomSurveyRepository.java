/*
 * Repository for survey rows looked up by custom id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomSurveyTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomSurveyRepository extends BaseRepository<CustomSurveyTable> {


    /**
     * With no OrderBy in the name, the database picks which matching row is returned; null when
     * none matches.
     */
    CustomSurveyTable getTopByCustomId(Long id);

}
