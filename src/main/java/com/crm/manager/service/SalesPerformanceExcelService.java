/*
 * Declares Excel generation for sales performance. One method works from a performance id and
 * returns nothing; the other works from a SalesPerformanceInfoTable row and returns a String.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.pojo.table.SalesPerformanceInfoTable;
import com.crm.rely.backend.exception.ServiceException;

public interface SalesPerformanceExcelService {

    /**
     * 生成业务专员绩效excel文件
     *
     * @param salesPerformanceId
     * @throws ServiceException
     */
    void createExcelByPerformanceId(Long salesPerformanceId) throws ServiceException;

    /**
     * 生成业务专员绩效excel文件 - 通过绩效信息表
     *
     * @param salesPerformanceInfo
     * @throws ServiceException
     */
    String createExcelByPerformanceInfo(SalesPerformanceInfoTable salesPerformanceInfo) throws ServiceException;

}
