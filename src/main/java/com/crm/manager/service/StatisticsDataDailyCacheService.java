/*
 * Contract for the offline statistics daily cache. It builds, rebuilds or clears per-date cache
 * rows, and maintains a separate login lifetime cache through full rebuild, catch-up and
 * incremental refresh. It also answers dashboard queries for dynamics and rankings using a
 * StatisticsDataEntity.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.statistics.StatisticsCustomDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsIbDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsLoginDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsRankingDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsTradeDynamicDto;
import com.crm.rely.backend.core.entity.statistics.StatisticsDataEntity;
import com.crm.rely.backend.core.pojo.table.StatisticsDataDailyCacheTable;

import java.util.Date;
import java.util.List;

/**
 * 离线统计日缓存服务
 */
public interface StatisticsDataDailyCacheService {

    /**
     * Builds and returns the daily cache row for the single date statDate; commit is a flag chosen
     * by the caller.
     */
    StatisticsDataDailyCacheTable buildDailyCache(Date statDate, boolean commit);

    /**
     * Rebuild that takes only an end date, so the starting point is left to the implementation.
     */
    void rebuildDailyCache(Date endDate);

    /**
     * 指定范围内重建离线统计日缓存。
     *
     * @param startDate 开始日期（含）
     * @param endDate 结束日期（含）
     * @return 处理日期数量
     */
    Integer rebuildDailyCacheRange(Date startDate, Date endDate);

    /**
     * Overload of the ranged rebuild that also takes a reportType.
     */
    Integer rebuildDailyCacheRange(Date startDate, Date endDate, Integer reportType);

    /**
     * 清空指定日期范围的登录类日缓存字段。
     *
     * @param startDate 开始日期（含）
     * @param endDate 结束日期（含）
     * @return 处理日期数量
     */
    Integer clearLoginDailyCacheRange(Date startDate, Date endDate);

    /**
     * 重建登录生命周期缓存。
     */
    void rebuildLoginLifetimeCache();

    /**
     * 追补登录生命周期缓存。
     */
    void catchUpLoginLifetimeCache();

    /**
     * 判断后台统计回填任务是否正在运行。
     */
    boolean hasRunningRebuildTask();

    /**
     * 增量刷新登录生命周期缓存。
     */
    void refreshLoginLifetimeCacheIncremental();

    /**
     * The four list methods below return customer, trade, login and IB dynamics for the same query
     * entity and declare Exception, while this aggregate method does not.
     */
    StatisticsDynamicDto dynamic(StatisticsDataEntity dataEntity);

    List<StatisticsCustomDynamicDto> customDynamic(StatisticsDataEntity dataEntity) throws Exception;

    List<StatisticsTradeDynamicDto> tradeDynamic(StatisticsDataEntity dataEntity) throws Exception;

    List<StatisticsLoginDynamicDto> loginDynamic(StatisticsDataEntity dataEntity) throws Exception;

    List<StatisticsIbDynamicDto> ibDynamic(StatisticsDataEntity dataEntity) throws Exception;

    /**
     * Ranking rows for the given query entity.
     */
    List<StatisticsRankingDto> rankingList(StatisticsDataEntity dataEntity);

    /**
     * Reports, for a given query entity, whether it is supported by the cache.
     */
    boolean supportCache(StatisticsDataEntity dataEntity);
}
