/*
 * Repository for user email rows, with a locked lookup by id, unlocked single and batch reads, and
 * a filter on delete flag.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserGoogleEmailTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface UserGoogleEmailRepository extends BaseRepository<UserGoogleEmailTable> {
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserGoogleEmailTable findFirstById(Long id);

    List<UserGoogleEmailTable> findAllByIdIn(List<Long> ids);

    UserGoogleEmailTable getFirstById(Long id);

    /**
     * Returns every row with the given delete flag value, in no defined order.
     */
    List<UserGoogleEmailTable> findByDelFlag(Integer delFlag);
}
