/*
 * Department queries: a name existence check, locked loads by one id or by many ids for updates,
 * and an unlocked full list ordered by subIndex ascending.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.UserDepartmentTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import java.util.List;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface UserDepartmentRepository extends BaseRepository<UserDepartmentTable> {

    boolean existsByName(String name);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    UserDepartmentTable findFirstById(Long id);

    /**
     * Accepts any Iterable of ids, not only a List.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<UserDepartmentTable> findByIdIn(Iterable<Long> id);

    List<UserDepartmentTable> getAllByOrderBySubIndex();
}
