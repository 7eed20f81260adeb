/*
 * Computes sales reward statistics. Five sums of deposits, withdrawals, agent withdrawals, added
 * customers and real customers each depend only on a start date. A report entity then drives a
 * count, a page of reward views and a single totals view.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.dto.sales.SalesRewardDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.pojo.view.TradeSalesRewardView;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SalesRewardWorthStatisticsMapper {

    List<SalesRewardDto> getSalesDepositSum(@Param("startDate") Date startDate);
    List<SalesRewardDto> getSalesWithdrawSum(@Param("startDate") Date startDate);
    /**
     * Agent withdrawals have their own sum, separate from getSalesWithdrawSum above.
     */
    List<SalesRewardDto> getSalesAgentWithdrawSum(@Param("startDate") Date startDate);
    List<SalesRewardDto> getSalesAddCustomSum(@Param("startDate") Date startDate);
    List<SalesRewardDto> getSalesRealCustomSum(@Param("startDate") Date startDate);

    /**
     * All three report queries take the same base entity, so a page and its totals row can be
     * built from one filter object.
     */
    Integer countSearch(BaseIbReportListEntity listEntity);
    List<TradeSalesRewardView> pageSearch(BaseIbReportListEntity listEntity);
    TradeSalesRewardView sumSearch(BaseIbReportListEntity listEntity);
}
