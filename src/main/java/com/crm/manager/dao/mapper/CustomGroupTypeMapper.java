/*
 * MyBatis mapper for custom group types: pageList returns one page of table rows, and countList
 * returns the total for the same search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.group.type.CustomGroupTypeSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomGroupTypeTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomGroupTypeMapper {

    public List<CustomGroupTypeTable> pageList(CustomGroupTypeSearchEntity searchEntity);

    public Integer countList(CustomGroupTypeSearchEntity searchEntity);
}
