package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.base.BaseIbReportListEntity;
import com.crm.rely.backend.core.pojo.table.SalesDpsSalaryRecordTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * 厂区提成表 数据层
 */
@Component
@Mapper
public interface SalesDpsSalaryRecordMapper {

    /**
     * 分页查询总条目数
     */
    Integer countSearch(BaseIbReportListEntity entity);
    /**
     * 分页查询数据内容
     */
    List<SalesDpsSalaryRecordTable> listSearch(BaseIbReportListEntity entity);

    /**
     * 汇总查询
     */
    SalesDpsSalaryRecordTable sumSearch(BaseIbReportListEntity entity);
}
