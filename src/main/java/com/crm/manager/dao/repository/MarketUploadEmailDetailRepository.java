/*
 * Spring Data JPA repository for uploaded email detail rows: reads one by id with or without a
 * lock, and locks batches by ids or by parent upload.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketUploadEmailDetailTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface MarketUploadEmailDetailRepository extends BaseRepository<MarketUploadEmailDetailTable> {

    MarketUploadEmailDetailTable getFirstById(Long id);

    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    MarketUploadEmailDetailTable findFirstById(Long id);

    /**
     * Returns and locks only listed details that belong to the given upload, so ids from another
     * upload drop out.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    List<MarketUploadEmailDetailTable> findAllByIdInAndUploadEmailId(List<Long> detailIds,Long uploadEmailId);

    /**
     * Locks every detail row of each listed upload.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    List<MarketUploadEmailDetailTable> findAllByUploadEmailIdIn(List<Long> uploadEmailIds);

}
