/*
 * MyBatis mapper for cooperative partner listings in three scopes, agent, subset and us, each with
 * its own search entity type. Each scope has a count method and a page method that return the same
 * table row type. Callers pair countX with pageX on one entity so the total and the page come from
 * the same filter.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.cooperative.partner.agent.CooperativePartnerAgentSearchEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.subset.CooperativePartnerSubsetSearchEntity;
import com.crm.rely.backend.core.entity.cooperative.partner.us.CooperativePartnerUsSearchEntity;
import com.crm.rely.backend.core.pojo.table.CooperativePartnerTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface CooperativePartnerMapper {

    public Integer countAgentList(CooperativePartnerAgentSearchEntity searchEntity);

    public List<CooperativePartnerTable> pageAgentList(CooperativePartnerAgentSearchEntity searchEntity);

    public Integer countSubsetList(CooperativePartnerSubsetSearchEntity searchEntity);

    public List<CooperativePartnerTable> pageSubsetList(CooperativePartnerSubsetSearchEntity searchEntity);

    public Integer countUsList(CooperativePartnerUsSearchEntity searchEntity);

    public List<CooperativePartnerTable> pageUsList(CooperativePartnerUsSearchEntity searchEntity);
}
