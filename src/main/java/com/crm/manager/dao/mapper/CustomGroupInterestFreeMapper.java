/*
 * Paged lookup of interest-free group rows: one search entity supplies the filters for a total
 * count and for the matching page of table rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.group.free.CustomGroupInterestFreeSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupInterestFreeTable;

import java.util.List;

public interface CustomGroupInterestFreeMapper {


    Integer countList(CustomGroupInterestFreeSearchEntity entity);

    List<CustomGroupInterestFreeTable> pageList(CustomGroupInterestFreeSearchEntity entity);


}
