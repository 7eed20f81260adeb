/*
 * Pairs a count with a paged list of resign records, both driven by one UserResignSearchEntity so
 * the total and the page share a filter.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.user.info.UserResignSearchEntity;
import com.crm.rely.backend.core.pojo.table.UserResignTable;

import java.util.List;

public interface UserResignMapper {

    Integer countList(UserResignSearchEntity requestData);

    List<UserResignTable> pageList(UserResignSearchEntity requestData);
}
