/*
 * MyBatis mapper for MAM PM percent changes: countList returns the total and getList the matching
 * table rows for the same list entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.mam.MamPmPercentChangeListEntity;
import com.crm.rely.backend.core.pojo.table.MamPmPercentChangeTable;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public interface MamPmPercentChangeMapper {
    public Integer countList(MamPmPercentChangeListEntity listEntity);

    public List<MamPmPercentChangeTable> getList(MamPmPercentChangeListEntity listEntity);
}
