/*
 * Spring Data JPA repository for the email configuration table. Its queries are derived from the
 * method names. The two find methods take a pessimistic write lock on the rows they read, while
 * getFirstById reads without a lock.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysEmailConfigTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * @description: 邮件配置数据访问层
 */
@Repository
public interface SysEmailConfigRepository extends BaseRepository<SysEmailConfigTable> {

    /**
     * Locks every matched row until the calling transaction ends, so other writers to those
     * configs wait.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysEmailConfigTable> findByIdIn(List<Long> ids);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysEmailConfigTable findFirstById(Long id);

    /**
     * Same lookup as findFirstById but without the lock, for plain reads.
     */
    SysEmailConfigTable getFirstById(Long id);
}
