/*
 * MyBatis mapper for sources: countList returns the total and pageList one page of table rows,
 * both driven by one page entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.source.SysSourceSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.SysSourceTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysSourceMapper {

    public Integer countList(SysSourceSearchPageEntity searchEntity);

    public List<SysSourceTable> pageList(SysSourceSearchPageEntity searchEntity);

}
