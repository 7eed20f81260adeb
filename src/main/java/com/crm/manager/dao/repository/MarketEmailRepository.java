/*
 * Spring Data JPA repository for market email rows; getFirstById reads one row by id without
 * locking, or null if none exists.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketEmailTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketEmailRepository extends BaseRepository<MarketEmailTable> {

    MarketEmailTable getFirstById(Long id);

}
