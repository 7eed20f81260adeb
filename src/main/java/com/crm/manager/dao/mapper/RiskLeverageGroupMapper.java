/*
 * MyBatis mapper for risk leverage groups: countList returns the number of matches and pageList
 * the current page of table rows for one page entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.risk.leverage.group.RiskLeverageGroupSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.RiskLeverageGroupTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface RiskLeverageGroupMapper {

    public Integer countList(RiskLeverageGroupSearchPageEntity searchEntity);

    public List<RiskLeverageGroupTable> pageList(RiskLeverageGroupSearchPageEntity searchEntity);
}
