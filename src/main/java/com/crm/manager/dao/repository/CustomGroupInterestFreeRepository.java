/*
 * Repository for group interest-free rows: a locked single lookup by id, an unlocked batch lookup
 * and an unlocked single lookup.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomGroupInterestFreeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupInterestFreeRepository extends BaseRepository<CustomGroupInterestFreeTable> {
    /**
     * Write-locks the row until the transaction ends, so concurrent edits of one row run one after
     * another.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    CustomGroupInterestFreeTable findFirstById(Long id);

    /**
     * Unlocked batch read of the rows whose ids are in the list.
     */
    List<CustomGroupInterestFreeTable> findAllByIdIn(List<Long> ids);

    CustomGroupInterestFreeTable getFirstById(Long id);
}
