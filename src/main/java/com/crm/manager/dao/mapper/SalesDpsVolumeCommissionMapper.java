package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.pojo.table.SalesDpsVolumeCommissionTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * 厂区体积提成表 数据层
 */
@Component
@Mapper
public interface SalesDpsVolumeCommissionMapper {

    /**
     * 分页查询总条目数
     */
    Integer countSearch(BaseIbReportListEntity entity);
    /**
     * 分页查询数据内容
     */
    List<SalesDpsVolumeCommissionTable> listSearch(BaseIbReportListEntity entity);
    /**
     * 汇总查询
     */
    SalesDpsVolumeCommissionTable sumSearch(BaseIbReportListEntity entity);
}
