/*
 * Spring Data repository for activity application rows; both id lookups lock with
 * PESSIMISTIC_WRITE and need a transaction.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomActivityApplyTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomActivityApplyRepository extends BaseRepository<CustomActivityApplyTable> {


    /**
     * Returns an empty list when the custom id has no rows.
     */
    List<CustomActivityApplyTable> getAllByCustomId(Long customId);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomActivityApplyTable findFirstById(Long id);

    /**
     * Locks every matched row; ids with no row are left out of the result.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<CustomActivityApplyTable> findAllByIdIn(List<Long> ids);
}
