/*
 * Declares sales commission record access. There is a paged list, and an export that takes the
 * same list entity but returns a plain List with no pager wrapper. A third method runs the
 * follow-up step for a manual commission record, given its SalesCommissionRecordTable row. All
 * three declare ServiceException.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesCommissionRecordDto;
import com.crm.rely.backend.core.entity.sales.SalesCommissionRecordListEntity;
import com.crm.rely.backend.core.pojo.table.SalesCommissionRecordTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

public interface SalesCommissionRecordService {

    /**
     * 各个平台结佣列表
     *
     * @param salesCommissionRecordListEntity
     * @return
     * @throws ServiceException
     */
    BaseResultWithPagerDto<List<SalesCommissionRecordDto>> commissionRecords(SalesCommissionRecordListEntity salesCommissionRecordListEntity) throws ServiceException;

    /**
     * 结佣记录导出
     *
     * @param salesCommissionRecordListEntity
     * @return
     * @throws ServiceException
     */
    List<SalesCommissionRecordDto> commissionExportRecords(SalesCommissionRecordListEntity salesCommissionRecordListEntity) throws ServiceException;

    /**
     * 手动结佣处理后续逻辑
     *
     * @param sourceTable
     * @throws ServiceException
     */
    void processAfterManualCommissionRecord(SalesCommissionRecordTable sourceTable) throws ServiceException;
}
