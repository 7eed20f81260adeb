/*
 * Spring Data JPA repository for uploaded email lists: an unlocked read by id, a locked read by
 * id, and a locked batch read by ids.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketUploadEmailTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface MarketUploadEmailRepository extends BaseRepository<MarketUploadEmailTable> {

    MarketUploadEmailTable getFirstById(Long id);



    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    MarketUploadEmailTable findFirstById(Long id);

    /**
     * Locks all found rows in one query; ids with no row are simply absent from the result.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    List<MarketUploadEmailTable> findAllByIdIn(List<Long> emailIds);

}
