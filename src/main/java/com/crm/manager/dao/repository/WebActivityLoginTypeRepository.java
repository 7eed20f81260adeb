/*
 * Spring Data JPA repository for login types attached to web activities, read per activity or for
 * a list of activities, plus a pair existence test.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.WebActivityLoginTypeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface WebActivityLoginTypeRepository extends BaseRepository<WebActivityLoginTypeTable> {

    /**
     * The get and find prefixes derive the same query in Spring Data, so this matches
     * findAllByActivityId.
     */
    List<WebActivityLoginTypeTable> getAllByActivityId(Long activityId);

    /**
     * True when this activity already has a row for this login type.
     */
    boolean existsByActivityIdAndLoginType(Long activityId,Integer loginType);

    List<WebActivityLoginTypeTable> findAllByActivityId(Long activityId);

    List<WebActivityLoginTypeTable> findAllByActivityIdIn(List<Long> activityIds);

    List<WebActivityLoginTypeTable> getAllByActivityIdIn(List<Long> activityIds);
}
