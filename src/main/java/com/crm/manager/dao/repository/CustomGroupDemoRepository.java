/*
 * Repository for demo group rows with a code existence check and a locked lookup by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomGroupDemoTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * Declares the code existence check and the locked id lookup for demo group rows.
 */
@Repository
public interface CustomGroupDemoRepository extends BaseRepository<CustomGroupDemoTable> {

    /**
     *
     * 判断集团code是否存在
     */
    boolean existsByCode(String code);

    /**
     * Null when no row matches; the lock lasts until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomGroupDemoTable findFirstById(Long id);
}
