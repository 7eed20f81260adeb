/*
 * MyBatis mapper for areas, with save, update and remove plus reads. Id lookups return either a
 * table row or a view. countList and pageList page through views matching one search entity, and
 * findAll returns every table row.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.area.SysAreaSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysAreaTable;
import com.crm.rely.backend.core.pojo.view.SysAreaView;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component
public interface SysAreaMapper {

    public void save(SysAreaTable areaTable);

    public void update(SysAreaTable areaTable);

    public SysAreaTable findInfoById(Long id);

    public Integer countByAreaName(@Param("areaName") String areaName);

    public SysAreaView findViewById(Long id);

    public Integer countList(SysAreaSearchEntity searchEntity);

    public List<SysAreaView> pageList(SysAreaSearchEntity searchEntity);

    void removeById(Long id);

    List<SysAreaTable> findAll();

}
