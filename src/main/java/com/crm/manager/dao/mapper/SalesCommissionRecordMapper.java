package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesCommissionRecordListEntity;
import com.crm.rely.backend.core.pojo.table.SalesCommissionRecordTable;
import com.crm.rely.backend.core.pojo.view.SalesCommissionRecordView;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.springframework.stereotype.Component;

/**
 * 员工提成记录 数据层
 */
@Component
@Mapper
public interface SalesCommissionRecordMapper {

    /**
     * 分页查询数据总数
     */
    Integer countSearch(SalesCommissionRecordListEntity commsssionRecordListEntity);

    /**
     * 分页查询数据内容
     */
    List<SalesCommissionRecordView> listSearch(SalesCommissionRecordListEntity commsssionRecordListEntity);

    /**
     * 根据销售ID和ym修改提成金额
     */
    void updateAmountBySalesIdAndYm(SalesCommissionRecordTable salesCommissionRecordTable);
}
