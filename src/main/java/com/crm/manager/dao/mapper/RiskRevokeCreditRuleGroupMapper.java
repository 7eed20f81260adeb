/*
 * MyBatis mapper for credit revoke rule groups under risk control: countList returns the total and
 * pageList one page of table rows, both from one page entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.risk.revoke.credit.rule.group.RiskRevokeCreditRuleGroupSearchPageEntity;
import com.crm.rely.backend.core.pojo.table.RiskRevokeCreditRuleGroupTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface RiskRevokeCreditRuleGroupMapper {

    public Integer countList(RiskRevokeCreditRuleGroupSearchPageEntity searchEntity);

    public List<RiskRevokeCreditRuleGroupTable> pageList(RiskRevokeCreditRuleGroupSearchPageEntity searchEntity);

}
