/*
 * Paged lookup of group email rows: one search entity supplies the filters for the total count and
 * for the matching page of table rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.google.SysGoogleGroupEmailSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysGoogleGroupEmailTable;

import java.util.List;

public interface SysGoogleGroupEmailMapper {

    Integer countList(SysGoogleGroupEmailSearchEntity searchEntity);

    List<SysGoogleGroupEmailTable> pageList(SysGoogleGroupEmailSearchEntity searchEntity);


}
