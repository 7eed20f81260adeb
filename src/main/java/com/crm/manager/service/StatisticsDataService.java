/*
 * Declares the statistics queries behind a data dashboard. getInfo takes no input and returns a
 * StatisticsDataDto. Every other method takes a StatisticsDataEntity as its input and declares
 * Exception. dynamic, dynamicDate and stpDynamic each return one StatisticsDynamicDto, while the
 * four dynamic feeds and rankingList each return a List of their own DTO type.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.statistics.StatisticsCustomDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsDataDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsIbDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsLoginDynamicDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsRankingDto;
import com.crm.rely.backend.core.dto.statistics.StatisticsTradeDynamicDto;
import com.crm.rely.backend.core.entity.statistics.StatisticsDataEntity;

import java.util.List;

/**
 * 数据统计
 */
public interface StatisticsDataService {

    /**
     * 用户数据
     */
    StatisticsDataDto getInfo();

    /**
     * 业绩看板
     */
    StatisticsDynamicDto dynamic(StatisticsDataEntity entity) throws Exception;
    /**
     * Takes the same StatisticsDataEntity and yields the same StatisticsDynamicDto shape as
     * dynamic, so one rendering path can serve either result.
     */
    StatisticsDynamicDto dynamicDate(StatisticsDataEntity entity) throws Exception;

    /**
     * STP业绩看板
     */
    StatisticsDynamicDto stpDynamic(StatisticsDataEntity entity) throws Exception;

    /**
     * 入车动态
     */
    List<StatisticsCustomDynamicDto> customDynamic(StatisticsDataEntity entity) throws Exception;

    /**
     * 出车动态
     */
    List<StatisticsTradeDynamicDto> tradeDynamic(StatisticsDataEntity entity) throws Exception;

    /**
     * 登录动态
     */
    List<StatisticsLoginDynamicDto> loginDynamic(StatisticsDataEntity entity) throws Exception;

    /**
     * IB动态
     */
    List<StatisticsIbDynamicDto> ibDynamic(StatisticsDataEntity entity) throws Exception;

    /**
     * 历史排行榜
     */
    List<StatisticsRankingDto>  rankingList(StatisticsDataEntity entity) throws Exception;
}
