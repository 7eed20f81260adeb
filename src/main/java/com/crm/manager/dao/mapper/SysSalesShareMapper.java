/*
 * MyBatis mapper for sales share rows: batchSave writes a list of rows in one call, and
 * countSearch and listSearch page through rows matching one list entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.sales.SysSalesShareListEntity;
import com.crm.rely.backend.core.pojo.table.SysSalesShareTable;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component
public interface SysSalesShareMapper {

    public void batchSave(@Param("list") List<SysSalesShareTable> salesShareTables);

    public Integer countSearch(SysSalesShareListEntity listEntity);

    public List<SysSalesShareTable> listSearch(SysSalesShareListEntity listEntity);
}
