/*
 * Stores and reads exclude rules. Rules are looked up by id or by an exclude value together with a
 * rule type, and the mapper also returns a search list and a list of valid rules.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.model.entity.thr.ThrowExcludeRulesSearchListEntity;
import com.crm.rely.backend.model.pojo.table.ThrowExcludeRuleTable;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Component;

@Component
@Mapper
public interface ThrowExcludeRulesMapper {

    ThrowExcludeRuleTable findByExcludeValue(@Param("excludeValue") String excludeValue, @Param("ruleType") Integer ruleType);

    void save(ThrowExcludeRuleTable item);

    ThrowExcludeRuleTable findById(@Param("id") Long id);

    void updateById(@Param("item") ThrowExcludeRuleTable item);

    List<ThrowExcludeRuleTable> searchList(ThrowExcludeRulesSearchListEntity entity);

    List<ThrowExcludeRuleTable> findAllValid();
}
