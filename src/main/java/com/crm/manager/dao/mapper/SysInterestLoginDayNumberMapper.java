/*
 * Paged lookup of interest login day-number rows: one search entity carries the filters for both
 * the total count and the matching page of table rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.interest.SysInterestLoginDayNumberSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysInterestLoginDayNumberTable;

import java.util.List;

public interface SysInterestLoginDayNumberMapper {

    Integer countList(SysInterestLoginDayNumberSearchEntity entity);

    List<SysInterestLoginDayNumberTable> pageList(SysInterestLoginDayNumberSearchEntity entity);


}
