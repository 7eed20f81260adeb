/*
 * MyBatis mapper for risk leverage settings per login: countList returns the number of matches and
 * pageList the current page of rows for one page entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.risk.leverage.login.RiskLeverageLoginSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.RiskLeverageLoginTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface RiskLeverageLoginMapper {

    public Integer countList(RiskLeverageLoginSearchPageEntity searchEntity);

    public List<RiskLeverageLoginTable> pageList(RiskLeverageLoginSearchPageEntity searchEntity);
}
