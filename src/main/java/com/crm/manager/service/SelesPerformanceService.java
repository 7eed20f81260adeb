package com.crm.manager.service;

import com.crm.manager.dto.export.TradeSalesPerformanceExportDto;
import com.crm.rely.backend.core.dto.base.BaseReportResultDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesPerformanceDto;
import com.crm.rely.backend.core.dto.ib.trade.TradeSalesPerformanceSumDto;
import com.crm.rely.backend.core.entity.sales.SalesPerformanceListEntity;

import java.util.Date;
import java.util.List;

/**
 * @className：SelesPerformanceService
 * @description 销售业绩统计Service
 */
public interface SelesPerformanceService {

    /**
     * 统计销售业绩
     * @param date 统计日期
     * @param serverIp 服务器IP
     * @throws Exception 异常
     */
    void salesPerformanceTask(Date date, String serverIp) throws Exception;

    /**
     * 统计发送邮件
     * @param date 开始时间
     * @param end 结束时间
     * @throws Exception 异常
     */
    void salesPerformanceSendEmailTask(Date date, Date end) throws Exception;

    /**
     * 交易会员统计分页列表
     *
     * @param listEntity 交易会员统计查询Entity
     * @return BaseReportResultDto 分页列表数据Dto
     * @throws Exception 异常
     */
    BaseReportResultDto<List<TradeSalesPerformanceDto>, TradeSalesPerformanceSumDto> tradePerformance(SalesPerformanceListEntity listEntity) throws Exception;

    /**
     * CRM下载交易会员统计列表
     *
     * @param listEntity 交易会员统计查询Entity
     * @return List 列表数据Dto
     * @throws Exception 异常
     */
    List<TradeSalesPerformanceDto> tradePerformanceList(SalesPerformanceListEntity listEntity) throws Exception;

    /**
     * 交易会员统计导出
     *
     * @param listEntity 交易会员统计查询Entity
     * @param excelEntityMapping 导出列映射
     * @return List 列表数据Dto
     * @throws Exception 异常
     */
    List<List<TradeSalesPerformanceExportDto>> tradeSalesPerformanceExport(SalesPerformanceListEntity listEntity, List<String> excelEntityMapping) throws Exception;

    /**
     * 发送交易会员统计邮件
     *
     * @param listEntity 交易会员统计查询Entity
     * @throws Exception 异常
     */
    void tradePerformanceSendReport(SalesPerformanceListEntity listEntity) throws Exception;

    /**
     * 发送交易会员统计邮件给管理员
     *
     * @param listEntity 交易会员统计查询Entity
     * @throws Exception 异常
     */
    void tradePerformanceSendManagerReport(SalesPerformanceListEntity listEntity) throws Exception;

    /**
     * 下载销售业绩
     *
     * @param listEntity 交易会员统计查询Entity
     * @throws Exception 异常
     */
    void salesPerformanceStatistics(SalesPerformanceListEntity listEntity) throws Exception;
}
