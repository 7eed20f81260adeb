/*
 * Repository for field display rows, read per user and display type, either with a write lock or
 * without one.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysFiledDisplayTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysFiledDisplayRepository extends BaseRepository<SysFiledDisplayTable> {
    /**
     * Locks the user's row for that display type until the transaction ends, so concurrent saves
     * of it run one after another.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysFiledDisplayTable findFirstByUserIdAndDisplayType(Long userId, Integer displayType);
    SysFiledDisplayTable getFirstByUserIdAndDisplayType(Long userId, Integer displayType);
}
