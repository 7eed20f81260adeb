/*
 * Pages through agent login-type views by search entity, and checks whether an agent id already
 * has an entry.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeSearchEntity;
import com.crm.rely.backend.core.pojo.view.SysAgentLoginTypeListView;

import java.util.List;

public interface SysAgentLoginTypeMapper {

    Integer countList(SysLoginTypeSearchEntity entity);

    /**
     * Returns an Integer; a positive value means the agent id is present, and it needs a null
     * check before unboxing.
     */
    Integer existByAgentId(Long agentId);

    List<SysAgentLoginTypeListView> pageList(SysLoginTypeSearchEntity entity);
}
