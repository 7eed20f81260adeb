/*
 * MyBatis mapper that deletes survey rows for a batch of custom ids.
 */
package com.crm.manager.dao.mapper;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomSurveyDao {

    public void deleteInBatchByCustomId(List<Long> ids);

}
