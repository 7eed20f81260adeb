/*
 * Reads, checks and clears daily ranking cache rows keyed by date and ranking type.
 */
package com.crm.manager.dao.repository;

import com.crm.rely.backend.core.pojo.table.StatisticsRankingDailyCacheTable;
import com.crm.rely.backend.dao.repository.BaseRepository;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface StatisticsRankingDailyCacheRepository extends BaseRepository<StatisticsRankingDailyCacheTable> {

    List<StatisticsRankingDailyCacheTable> findByStatisticsDateAndRankingType(Date statisticsDate, Integer rankingType);

    /**
     * Lets a caller skip rebuilding a ranking already cached for that date and type.
     */
    boolean existsByStatisticsDateAndRankingType(Date statisticsDate, Integer rankingType);

    @Transactional
    void deleteByStatisticsDate(Date statisticsDate);
}
