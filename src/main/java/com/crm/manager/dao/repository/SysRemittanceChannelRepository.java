/*
 * Spring Data JPA repository for remittance channels, shaped like the remit channel one: reads by
 * id with or without a write lock, and a code existence test.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysRemittanceChannelTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysRemittanceChannelRepository extends BaseRepository<SysRemittanceChannelTable> {

    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    SysRemittanceChannelTable findFirstById(Long id);

    boolean existsByCode(String code);

    SysRemittanceChannelTable getFirstById(Long id);
}
