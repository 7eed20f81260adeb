/*
 * Reads and maintains sales performance figures. Four sums of deposits, withdrawals, new customers
 * and real customers are scoped by start date, stamp, leader and IB number lists, and a second set
 * of four is scoped only by start date and an explicit IB number list. Report queries return a
 * count, a page and a totals row. Stored rows can be deleted for one date and sales number, and
 * the earliest date is available.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.dto.sales.SalesPerformanceDto;
import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceListEntity;
import com.crm.rely.backend.core.pojo.view.TradeSalesPerformanceView;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SalesPerformanceMapper {

    /**
     * These four sums take the same five named parameters: startDate, stamp, leaderId, and the
     * addIbNo and excludeIbNo lists that widen or narrow the set of IB numbers counted.
     */
    List<SalesPerformanceDto> getSalesDepositSum(@Param("startDate") Date startDate, @Param("stamp") String stamp,@Param("leaderId") Long leaderId,@Param("addIbNo") List<String> addIbNo,@Param("excludeIbNo") List<String> excludeIbNo);
    List<SalesPerformanceDto> getSalesWithdrawSum(@Param("startDate") Date startDate, @Param("stamp") String stamp,@Param("leaderId") Long leaderId,@Param("addIbNo") List<String> addIbNo,@Param("excludeIbNo") List<String> excludeIbNo);
    List<SalesPerformanceDto> getSalesAddCustomSum(@Param("startDate") Date startDate, @Param("stamp") String stamp,@Param("leaderId") Long leaderId,@Param("addIbNo") List<String> addIbNo,@Param("excludeIbNo") List<String> excludeIbNo);
    List<SalesPerformanceDto> getSalesRealCustomSum(@Param("startDate") Date startDate, @Param("stamp") String stamp,@Param("leaderId") Long leaderId,@Param("addIbNo") List<String> addIbNo,@Param("excludeIbNo") List<String> excludeIbNo);

    /**
     * The count and the totals row take BaseIbReportListEntity, while the page takes
     * SalesPerformanceListEntity. sumSearch returns one view that holds totals rather than a list.
     */
    Integer countSearch(BaseIbReportListEntity listEntity);
    List<TradeSalesPerformanceView> pageSearch(SalesPerformanceListEntity listEntity);
    TradeSalesPerformanceView sumSearch(BaseIbReportListEntity listEntity);

    /**
     * Both methods return lists of performance views for a list entity; findAllSalesByStamp is the
     * one named for selection by stamp.
     */
    List<TradeSalesPerformanceView> salesPerformanceList(SalesPerformanceListEntity listEntity);
    List<TradeSalesPerformanceView> findAllSalesByStamp(SalesPerformanceListEntity listEntity);

    /**
     * Removes stored performance data matching one start date and one sales number; both are named
     * parameters.
     */
    void deleteSalesPerformanceByDate(@Param("startDate") Date startDate, @Param("salesNo") String salesNo);

    /**
     * 业务员业绩统计
     */
    List<SalesPerformanceDto> getIbSalesDepositSum(@Param("startDate") Date startDate,@Param("ibNoList") List<String> ibNoList);

    /**
     * These methods match getIbSalesDepositSum in shape: startDate plus ibNoList, with no stamp,
     * leader or exclusion list.
     */
    List<SalesPerformanceDto> getIbSalesWithdrawSum(@Param("startDate") Date startDate,@Param("ibNoList") List<String> ibNoList);

    List<SalesPerformanceDto> getIbSalesRealCustomSum(@Param("startDate") Date startDate,@Param("ibNoList") List<String> ibNoList);

    List<SalesPerformanceDto> getIbSalesAddCustomSum(@Param("startDate") Date startDate,@Param("ibNoList") List<String> ibNoList);

    /**
     * Takes no arguments and returns a single Date, which may be null when the query yields no
     * row.
     */
    Date getFirstDate();
}
