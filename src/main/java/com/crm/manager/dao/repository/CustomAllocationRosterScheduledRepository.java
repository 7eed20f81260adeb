package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.CustomAllocationRosterScheduledTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.sql.Date;
import java.util.List;

import javax.persistence.LockModeType;

import org.springframework.data.jpa.repository.Lock;
import org.springframework.stereotype.Repository;

@Repository
public interface CustomAllocationRosterScheduledRepository extends BaseRepository<CustomAllocationRosterScheduledTable> {

    CustomAllocationRosterScheduledTable getFirstById(Long id);

    /**
     * Locks every returned row until the transaction ends.
     */
    @Lock(LockModeType.PESSIMISTIC_WRITE)
    List<CustomAllocationRosterScheduledTable> findAllByIdIn(List<Long> ids);

    @Lock(LockModeType.PESSIMISTIC_WRITE)
    CustomAllocationRosterScheduledTable findFirstById(Long id);

    /**
     * Matches lastTime on or before the given date, so rows whose lastTime is null are read by the
     * IsNull variant below instead.
     */
    List<CustomAllocationRosterScheduledTable> findAllByWeekdayAndLastTimeLessThanEqual(Integer weekday, Date lastTime);

    List<CustomAllocationRosterScheduledTable> findAllByWeekdayAndLastTimeIsNull(Integer weekday);

}
