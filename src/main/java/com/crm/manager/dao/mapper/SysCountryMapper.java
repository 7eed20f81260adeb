package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.dto.country.SysCountrySearchListDto;
import com.crm.rely.backend.core.entity.country.SysCountrySearchListEntity;
import com.crm.rely.backend.core.pojo.table.SysCountryTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Mapper-国家/地区信息表
 */
@Repository
public interface SysCountryMapper {

    /**
     * 查询国家/地区信息总数
     * @param sysCountrySearchListEntity 入参实体 - 查询条件
     * @return 国家/地区信息总数
     */
    Integer countList(SysCountrySearchListEntity sysCountrySearchListEntity);

    /**
     * 查询国家/地区信息列表数据(分页)
     * @param sysCountrySearchListEntity 入参实体-查询条件
     * @return 国家/地区信息列表
     */
    List<SysCountryTable> pageList(SysCountrySearchListEntity sysCountrySearchListEntity);

    /**
     * 根据 id 查询整条数据
     * @param id 国家/地区id
     * @return 整条数据
     */
    SysCountrySearchListDto getFirstById(Long id);
}
