package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.pojo.table.SalesDpsDwTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * 厂区 周（天）提成记录-入金记录 数据层
 */
@Component
@Mapper
public interface SalesDpsDwMapper {

    /**
     * 分页查询总条目数
     */
    Integer countSearch(BaseIbReportListEntity entity);
    /**
     * 分页查询数据内容
     */
    List<SalesDpsDwTable> listSearch(BaseIbReportListEntity entity);

    /**
     * 汇总查询
     */
    SalesDpsDwTable sumSearch(BaseIbReportListEntity entity);
}
