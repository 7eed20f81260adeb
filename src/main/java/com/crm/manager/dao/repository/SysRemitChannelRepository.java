/*
 * Spring Data JPA repository for remit channels: locked and unlocked reads by id, and a check
 * whether a code is already in use.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysRemitChannelTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysRemitChannelRepository extends BaseRepository<SysRemitChannelTable> {

    @Lock(value = LockModeType.PESSIMISTIC_WRITE)
    SysRemitChannelTable findFirstById(Long id);

    /**
     * True when any row already holds this code.
     */
    boolean existsByCode(String code);

    SysRemitChannelTable getFirstById(Long id);
}
