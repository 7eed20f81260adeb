/*
 * Spring Data JPA repository for web activities, with write-locked reads by id and by id list and
 * an unlocked read by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.WebActivityTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface WebActivityRepository extends BaseRepository<WebActivityTable> {

    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    WebActivityTable findFirstById(Long activityId);

    /**
     * Locks all matched rows in one query until the transaction ends.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    List<WebActivityTable> findAllByIdIn(List<Long> ids);

    WebActivityTable getFirstById(Long id);

}
