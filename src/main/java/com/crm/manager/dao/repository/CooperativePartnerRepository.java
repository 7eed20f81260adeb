/*
 * Repository for cooperative partner rows with unlocked lookups by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CooperativePartnerTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CooperativePartnerRepository extends BaseRepository<CooperativePartnerTable> {

    /**
     * Returns null when no row matches; takes no lock.
     */
    CooperativePartnerTable findFirstById(Long id);

    List<CooperativePartnerTable> findAllByIdIn(List<Long> cooperativePartnerIds);

    /**
     * Derives the same query as findFirstById.
     */
    CooperativePartnerTable getFirstById(Long id);
}
