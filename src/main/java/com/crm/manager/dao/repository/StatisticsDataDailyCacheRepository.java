/*
 * Reads the daily statistics cache by one date, by a date range, or checks whether a date is
 * already cached.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.StatisticsDataDailyCacheTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface StatisticsDataDailyCacheRepository extends BaseRepository<StatisticsDataDailyCacheTable> {

    /**
     * Single result: more than one row for a date raises an exception, and none returns null.
     */
    StatisticsDataDailyCacheTable findByStatisticsDate(Date statisticsDate);

    boolean existsByStatisticsDate(Date statisticsDate);

    /**
     * Range is half-open and sorted ascending; a start of the 1st and an end of the 8th returns
     * the 1st through the 7th.
     */
    List<StatisticsDataDailyCacheTable> findByStatisticsDateGreaterThanEqualAndStatisticsDateLessThanOrderByStatisticsDateAsc(
            Date startDate, Date endDate);
}
