/*
 * Spring Data JPA repository for throw records, read by id, id list, serial, or deal order and
 * entry. The id and serial lookups take a pessimistic write lock.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.dao.repository.BaseRepository;
import com.crm.rely.backend.model.pojo.table.ThrowRecordTable;

import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

/**
 * @description: 抛单记录数据访问层
 */
@Repository
public interface ThrowRecordRepository extends BaseRepository<ThrowRecordTable> {

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    ThrowRecordTable findFirstById(Long id);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<ThrowRecordTable> findAllByIdIn(List<Long> ids);

    /**
     * Locked lookup by serial; it returns only the first match if several rows share the serial.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    ThrowRecordTable findFirstBySerial(String serial);

    /**
     * Unlocked read; with several rows for the same deal order and entry, only the first is
     * returned.
     */
    ThrowRecordTable getFirstByDealOrderAndEntry(Long dealOrder, Integer entry);

}
