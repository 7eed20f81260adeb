/*
 * Spring Data JPA repository for promo codes, looked up by code, by code plus id, or by id.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.MarketPromoCodeTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface MarketPromoCodeRepository extends BaseRepository<MarketPromoCodeTable> {

    /**
     * Holds a write lock on the found row until the transaction ends; JPA needs an active
     * transaction for such a lock.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    MarketPromoCodeTable findFirstByPromoCode(String promoCode);

    /**
     * Matches only when code and id both agree, so a code held by another row gives null.
     */
    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    MarketPromoCodeTable findFirstByPromoCodeAndId(String promoCode,Long id);

    MarketPromoCodeTable getFirstById(Long id);
}
