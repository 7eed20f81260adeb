package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesCommissionRuleSearchEntity;
import com.crm.rely.backend.core.pojo.table.SalesCommissionRuleTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 销售提成规则 数据层
 */
@Mapper
@Repository
public interface SalesCommissionRuleMapper {

    /**
     * 保存
     */
    void save(SalesCommissionRuleTable salesCommissionRuleTable);

    /**
     * 修改
     */
    void update(SalesCommissionRuleTable salesCommissionRuleTable);

    /**
     * 根据id删除
     */
    void deleteById(Long id);

    /**
     * 获取提成规则详情
     */
    SalesCommissionRuleTable findOne(Long id);

    /**
     * 获取所有提成规则详情
     */
    List<SalesCommissionRuleTable> findAll();

    /**
     * 提成规则是否存在
     */
    Integer countByRuleName(@Param("ruleName") String rueName);


    /**
     * 分页查询数据总数
     */
    Integer countSearch(SalesCommissionRuleSearchEntity salesCommissionRuleSearchEntity);

    /**
     * 分页查询数据内容
     */
    List<SalesCommissionRuleTable> listSearch(SalesCommissionRuleSearchEntity salesCommissionRuleSearchEntity);
    /**
     * 查询下拉框信息
     */
    List<SalesCommissionRuleTable> findAllDropdownInfo();
}
