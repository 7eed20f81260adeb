package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesDwCommissionListEntity;
import com.crm.rely.backend.core.pojo.view.SalesDwCommissionView;

import java.util.List;

/**
 * 厂区(新)提成表 数据层
 */
public interface SalesDwCommissionMapper {

    /**
     * 分页查询总条目数
     */
    Integer countSearch(SalesDwCommissionListEntity entity);

    /**
     * 分页查询数据内容
     */
    List<SalesDwCommissionView> listSearch(SalesDwCommissionListEntity entity);

    /**
     * 汇总查询
     */
    SalesDwCommissionView sumSearch(SalesDwCommissionListEntity entity);
}
