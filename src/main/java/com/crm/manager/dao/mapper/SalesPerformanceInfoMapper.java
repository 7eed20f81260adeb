/*
 * Reads monthly staff performance-commission rows. getById fetches one row by key, and countSearch
 * and listSearch page through rows that match one search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesPerformanceInfoSearchEntity;
import com.crm.rely.backend.core.pojo.table.SalesPerformanceInfoTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * 员工月业绩提成
 */
@Mapper
@Component
public interface SalesPerformanceInfoMapper {

    /**
     * Returns a single row for the id.
     */
    SalesPerformanceInfoTable getById(Long id);

    Integer countSearch(SalesPerformanceInfoSearchEntity searchEntity);

    /**
     * Uses the same criteria as countSearch.
     */
    List<SalesPerformanceInfoTable> listSearch(SalesPerformanceInfoSearchEntity searchEntity);
}
