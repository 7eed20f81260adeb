package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesCommissionManualListEntity;
import com.crm.rely.backend.core.pojo.table.SalesCommissionManualTable;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.springframework.stereotype.Component;

/**
 * 销售手动提成 数据层
 */
@Component
@Mapper
public interface SalesCommissionManualMapper {

    /**
     * 根据id查询
     */
    @Select("select * from sales_commission_manual where id=#{id}")
    SalesCommissionManualTable findOne(@Param("id") Long id);

    /**
     * 根据id删除
     */
    @Delete("delete from sales_commission_manual where id=#{id}")
    void removeById(@Param("id")Long id);

    /**
     * 保存
     */
    void save(SalesCommissionManualTable salesCommissionManualTable);

    /**
     * 修改
     */
    void updateById(SalesCommissionManualTable request);

    /**
     * 分页查询数据总数
     */
    Integer countSearch(SalesCommissionManualListEntity salesCommissionManualListEntity);

    /**
     * 分页查询数据内容
     */
    List<SalesCommissionManualTable> listSearch(SalesCommissionManualListEntity salesCommissionManualListEntity);

}
