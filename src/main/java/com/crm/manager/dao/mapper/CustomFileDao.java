/*
 * MyBatis mapper that deletes custom file rows and reads their paths, each time keyed by a list of
 * custom ids.
 */
package com.crm.manager.dao.mapper;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomFileDao {

    public void deleteInBatchByCustomId(List<Long> ids);

    List<String> getAllPathByCustomId(List<Long> ids);
}
