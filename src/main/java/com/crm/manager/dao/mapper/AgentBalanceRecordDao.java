/*
 * MyBatis mapper reading agent balance records: getList returns the rows matching a list entity
 * and countList their total. Unlike its neighbours, it carries no Spring stereotype annotation.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.ib.balance.AgentBalanceRecordListEntity;
import com.crm.rely.backend.core.pojo.view.AgentBalanceRecordView;

import java.util.List;

public interface AgentBalanceRecordDao {

    public List<AgentBalanceRecordView> getList(AgentBalanceRecordListEntity listEntity);

    public Integer countList(AgentBalanceRecordListEntity listEntity);

}
