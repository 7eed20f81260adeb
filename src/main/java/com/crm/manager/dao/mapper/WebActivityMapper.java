/*
 * Reads web activity rows for a list view: countList gives the number matching the filter and
 * pageList returns one page of them.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.web.activity.WebActivitySearchListEntity;
import com.crm.rely.backend.core.pojo.table.WebActivityTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface WebActivityMapper {

    Integer countList(WebActivitySearchListEntity entity);

    List<WebActivityTable> pageList(WebActivitySearchListEntity entity);
}
