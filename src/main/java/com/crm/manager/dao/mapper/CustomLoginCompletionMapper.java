/*
 * Paged lookup of login completion rows: one search entity carries the filters for a total count
 * and for the matching page of table rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.login.completion.CustomLoginCompletionSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginCompletionTable;

import java.util.List;

public interface CustomLoginCompletionMapper {


    Integer countList(CustomLoginCompletionSearchEntity entity);

    List<CustomLoginCompletionTable> pageList(CustomLoginCompletionSearchEntity entity);


}
