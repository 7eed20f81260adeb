/*
 * MyBatis mapper for symbols as view rows: getList and countList share one list entity for paging,
 * and getOne loads a single symbol by id.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.symbol.SysSymbolListEntity;
import com.crm.rely.backend.core.pojo.view.SysSymbolView;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysSymbolDao {

    public List<SysSymbolView> getList(SysSymbolListEntity listEntity);

    public Integer countList(SysSymbolListEntity listEntity);

    public SysSymbolView getOne(Long id);
}
