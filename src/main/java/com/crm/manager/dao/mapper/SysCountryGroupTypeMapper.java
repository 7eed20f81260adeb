/*
 * MyBatis mapper for country group types: countList returns the total and pageList one page of
 * table rows, both from one search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.country.group.type.SysCountryGroupTypeSearchListEntity;
import com.crm.rely.backend.core.pojo.table.SysCountryGroupTypeTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysCountryGroupTypeMapper {
    public Integer countList(SysCountryGroupTypeSearchListEntity searchEntity);

    public List<SysCountryGroupTypeTable> pageList(SysCountryGroupTypeSearchListEntity searchEntity);
}
