/*
 * MyBatis mapper for the custom blacklist: countList returns the total and pageList the current
 * page of table rows for one search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.blacklist.SysCustomBlacklistSearchListEntity;
import com.crm.rely.backend.core.pojo.table.SysCustomBlacklistTable;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysCustomBlacklistMapper {

    public Integer countList(SysCustomBlacklistSearchListEntity searchEntity);

    public List<SysCustomBlacklistTable> pageList(SysCustomBlacklistSearchListEntity searchEntity);
}
