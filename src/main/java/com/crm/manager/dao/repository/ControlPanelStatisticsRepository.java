/*
 * Repository for control panel statistics rows with one existence check by date.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.ControlPanelStatisticsTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.Date;

import org.springframework.stereotype.Repository;

@Repository
public interface ControlPanelStatisticsRepository extends BaseRepository<ControlPanelStatisticsTable> {

    /**
     * True when at least one row has a date equal to the given value.
     */
    boolean existsByDate(Date date);
}
