/*
 * Repository for custom group rows: code existence, a locked id lookup, listing by platform and
 * bulk removal by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomGroupTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupRepository extends BaseRepository<CustomGroupTable> {

    boolean existsByCode(String code);

    /**
     * Null when no row matches; the lock is held until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomGroupTable findFirstById(Long id);


    List<CustomGroupTable> getAllByPlatform(String platform);

    /**
     * A derived delete that removes every row whose id is in the list; it needs a transaction to
     * run.
     */
    void deleteByIdIn(List<Long> ids);

}
