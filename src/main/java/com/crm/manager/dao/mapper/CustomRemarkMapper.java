/*
 * MyBatis mapper for custom remarks: countList returns the total and pageList the current page of
 * table rows for one search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.remark.CustomRemarkSearchListEntity;
import com.crm.rely.backend.core.pojo.table.CustomRemarkTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CustomRemarkMapper {

    public Integer countList(CustomRemarkSearchListEntity searchEntity);

    public List<CustomRemarkTable> pageList(CustomRemarkSearchListEntity searchEntity);

}
