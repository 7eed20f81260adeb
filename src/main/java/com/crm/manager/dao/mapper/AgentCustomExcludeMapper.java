/*
 * Paged lookup of agent custom exclusion rows: one search entity supplies the filters for a total
 * count and for the matching page of table rows.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.agent.exclude.AgentCustomExcludeSearchEntity;
import com.crm.rely.backend.core.pojo.table.AgentCustomExcludeTable;

import java.util.List;

public interface AgentCustomExcludeMapper  {

    Integer countList(AgentCustomExcludeSearchEntity entity);


    List<AgentCustomExcludeTable> pageList(AgentCustomExcludeSearchEntity entity);

}
