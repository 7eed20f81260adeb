/*
 * Spring Data JPA repository for web information items: locked reads by id and by id list, an
 * unlocked read by id, and a read of every item outside an id list.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.WebInformationTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface WebInformationRepository extends BaseRepository<WebInformationTable> {

    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    WebInformationTable findFirstById(Long informationId);

    WebInformationTable getFirstById(Long id);

    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    List<WebInformationTable> findAllByIdIn(List<Long> ids);

    /**
     * Returns every row whose id is not in the list, without taking a lock.
     */
    List<WebInformationTable> getAllByIdNotIn(List<Long> itemIds);

}
