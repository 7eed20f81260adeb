/*
 * Read-only paging over trade-date configuration rows: countList gives the total and pageList one
 * page, both driven by the same search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.config.tradedate.SysTradeDateConfigSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysTradeDateConfigTable;

import java.util.List;

public interface SysTradeDateConfigMapper {

    Integer countList(SysTradeDateConfigSearchEntity sysTradeDateSearchEntity);

    List<SysTradeDateConfigTable> pageList(SysTradeDateConfigSearchEntity sysTradeDateSearchEntity);

}
