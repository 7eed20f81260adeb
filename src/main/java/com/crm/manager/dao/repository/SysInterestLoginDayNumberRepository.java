/*
 * Repository for interest login day number rows, with a locked lookup by id for changes plus
 * unlocked single and batch reads.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.SysInterestLoginDayNumberTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface SysInterestLoginDayNumberRepository extends BaseRepository<SysInterestLoginDayNumberTable> {
    /**
     * Write-locks the row until the transaction ends, so concurrent changes to it are applied one
     * after another.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    SysInterestLoginDayNumberTable findFirstById(Long id);

    List<SysInterestLoginDayNumberTable> findAllByIdIn(List<Long> ids);

    SysInterestLoginDayNumberTable getFirstById(Long id);
}
