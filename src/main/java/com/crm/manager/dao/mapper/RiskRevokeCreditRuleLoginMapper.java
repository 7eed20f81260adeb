/*
 * MyBatis mapper for credit revoke rules bound to logins under risk control: countList returns the
 * total and pageList one page of rows for one page entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.login.RiskRevokeCreditRuleLoginSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.RiskRevokeCreditRuleLoginTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface RiskRevokeCreditRuleLoginMapper {

    public Integer countList(RiskRevokeCreditRuleLoginSearchPageEntity searchEntity);

    public List<RiskRevokeCreditRuleLoginTable> pageList(RiskRevokeCreditRuleLoginSearchPageEntity searchEntity);

}
