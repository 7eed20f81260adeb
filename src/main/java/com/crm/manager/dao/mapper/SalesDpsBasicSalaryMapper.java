package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesDpsBasicSalaryListEntity;
import com.crm.rely.backend.core.pojo.table.SalesDpsBasicSalaryTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

/**
 * 厂区薪资录入表  数据层
 */
@Component
@Mapper
public interface SalesDpsBasicSalaryMapper {
    /**
     * 根据id查询详情
     */
    @Select("select * from sales_dps_basic_salary where id =#{id} ")
    SalesDpsBasicSalaryTable findById(@Param("id") Long id);
    /**
     * 总条目数
     */
    Integer countList(SalesDpsBasicSalaryListEntity entity);
    /**
     * 分页查询结果
     */
    List<SalesDpsBasicSalaryTable> findList(SalesDpsBasicSalaryListEntity entity);

}
