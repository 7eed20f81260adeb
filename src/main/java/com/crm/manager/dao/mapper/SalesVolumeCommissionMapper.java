package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesVolumeCommissionListEntity;
import com.crm.rely.backend.core.pojo.view.SalesVolumeCommissionView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * 体积提成表 数据层
 */
@Component
@Mapper
public interface SalesVolumeCommissionMapper {

    /**
     * 分页查询总条目数
     */
    Integer countSearch(SalesVolumeCommissionListEntity entity);

    /**
     * 分页查询数据内容
     */
    List<SalesVolumeCommissionView> listSearch(SalesVolumeCommissionListEntity entity);

    /**
     * 汇总查询
     */
    SalesVolumeCommissionView sumSearch(SalesVolumeCommissionListEntity entity);
}
