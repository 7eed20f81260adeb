package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesSalaryRecordListEntity;
import com.crm.rely.backend.core.pojo.table.SalesSalaryRecordTable;
import com.crm.rely.backend.core.pojo.view.SalesSalaryRecordView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;
import org.springframework.stereotype.Component;

/**
 * 员工工资记录 数据层
 */
@Component
@Mapper
public interface SalesSalaryRecordMapper {

    /**
     * 保存
     */
    void save(SalesSalaryRecordTable salesSalaryRecordTable);

    /**
     * 获取员工工资记录详情
     */
    SalesSalaryRecordView findOne(Long id);

    /**
     * 分页查询数据总数
     */
    Integer countSearch(SalesSalaryRecordListEntity salesSalaryRecordListEntity);

    /**
     * 分页查询数据内容
     */
    List<SalesSalaryRecordView> listSearch(SalesSalaryRecordListEntity salesSalaryRecordListEntity);

    /**
     * 根据流水号查询工资详情(仅主表信息)
     */
    @Select("select * from sales_salary_record where serial=#{serial}")
    SalesSalaryRecordTable getBySerial(@Param("serial") String serial);

    /**
     * 根据id修改状态(审核)
     */
    @Update("update sales_salary_record set `status`=#{status},`note`=#{note},modify_time=#{modifyTime} where id=#{id}")
    void updateStatusById(SalesSalaryRecordTable request);
}
