/*
 * Reads refusal reason rows by id or id list. The find methods hold a pessimistic write lock for
 * updates, and getFirstById reads the same row unlocked.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysReasonsRefusalTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import java.util.List;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysReasonsRefusalRepository extends BaseRepository<SysReasonsRefusalTable> {

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysReasonsRefusalTable findFirstById(Long id);

    /**
     * Unlocked counterpart of findFirstById.
     */
    SysReasonsRefusalTable getFirstById(Long id);

    /**
     * @Description 批量更新
     **/
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<SysReasonsRefusalTable> findAllByIdIn(List<Long> idList);
}
