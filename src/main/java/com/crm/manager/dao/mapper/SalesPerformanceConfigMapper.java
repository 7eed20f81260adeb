/*
 * Queries sales performance configuration for paging. listSearch and countSearch share one search
 * entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesPerformanceConfigSearchEntity;
import com.crm.rely.backend.core.pojo.table.SalesPerformanceConfigTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface SalesPerformanceConfigMapper {

    /**
     * Returns one page of rows for the criteria.
     */
    List<SalesPerformanceConfigTable> listSearch(SalesPerformanceConfigSearchEntity salesPerformanceConfigSearchEntity);

    /**
     * Counts rows for the same criteria.
     */
    Integer countSearch(SalesPerformanceConfigSearchEntity salesPerformanceConfigSearchEntity);

}
