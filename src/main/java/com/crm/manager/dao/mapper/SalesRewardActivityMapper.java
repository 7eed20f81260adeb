package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.dto.sales.SalesRewardDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardStatisticsDto;
import com.crm.rely.backend.core.entity.sales.SelesRewardStatisticsEntity;
import com.crm.rely.backend.core.pojo.table.SalesRewardStatisticsTable;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 员工奖励Mapper
 */
@Repository
public interface SalesRewardActivityMapper {

    /**
     * 查询符合条件的奖励数量
     */
    Integer countSalesRewardStatisticsByMonth(SelesRewardStatisticsEntity entity);

    /**
     * 查询员工奖励
     */
    List<SalesRewardStatisticsDto> salesRewardStatisticsByMonth(SelesRewardStatisticsEntity entity);

    /**
     * 查询符合条件的员工奖励(ID)
     */
    Integer salesSalesRewardStatisticsByMonth(SelesRewardStatisticsEntity entity);

    /**
     * 统计客户资金
     */
    List<SalesRewardDto> getCustomDepositAmount();

    /**
     * 统计客户新增和出入金
     */

    List<SalesRewardDto> getAddCustomCountAmount();

    /**
     * 计算销售在时间段内是否达到开标条件
     */
    List<SalesRewardDto> salesRewardStatistics(@Param("startTime") String startTime, @Param("endTime") String endTime);

    /**
     * 判断是不是第一次入金
     */
    List<SalesRewardDto> salesTradeStatistics(@Param("startTime") String startTime, @Param("endTime") String endTime, @Param("month") String month, @Param("lastMonth") String time);
    /**
     * 计算总资产奖励
     */
    List<SalesRewardDto> salesRewardAmountStatistics(@Param("startTime") Date startTime, @Param("endTime") Date endTime);

    /**
     * 查询奖励统计表
     */
    List<SalesRewardStatisticsTable> salesRewardWeekStatistics(@Param("startTime") String startTime, @Param("salesId") Long salesId);

}
