/*
 * Spring Data JPA repository for tags of web activities, fetched for one activity or for a list of
 * activities, none of them locked.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.WebActivityTagTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface WebActivityTagRepository extends BaseRepository<WebActivityTagTable> {

    /**
     * Same derived query as findAllByActivityId; the two prefixes are interchangeable.
     */
    List<WebActivityTagTable> getAllByActivityId(Long activityId);

    List<WebActivityTagTable> findAllByActivityId(Long activityId);

    List<WebActivityTagTable> findAllByActivityIdIn(List<Long> activityIds);

    List<WebActivityTagTable> getAllByActivityIdIn(List<Long> activityIds);
}
