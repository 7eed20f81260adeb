/*
 * MyBatis mapper for login group change history: countList gives the total and pageList one page
 * of table rows, both driven by the same search entity.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.login.group.CustomLoginGroupHistorySearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginGroupHistoryTable;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public interface CustomLoginGroupHistoryMapper {

    public Integer countList(CustomLoginGroupHistorySearchEntity searchEntity);

    public List<CustomLoginGroupHistoryTable> pageList(CustomLoginGroupHistorySearchEntity searchEntity);
}
