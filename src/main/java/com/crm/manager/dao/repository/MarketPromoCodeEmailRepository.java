/*
 * Spring Data JPA repository for promo code email rows; its one added query reads a row by id
 * without locking, yielding null when absent.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketPromoCodeEmailTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface MarketPromoCodeEmailRepository extends BaseRepository<MarketPromoCodeEmailTable> {

    MarketPromoCodeEmailTable getFirstById(Long id);

}
