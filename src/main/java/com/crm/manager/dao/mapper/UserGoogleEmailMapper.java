/*
 * Paging queries over user email rows; countList and pageList take the same search entity, so a
 * total and a page come from one set of criteria.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.user.google.UserGoogleEmailSearchEntity;
import com.crm.rely.backend.core.pojo.table.UserGoogleEmailTable;

import java.util.List;

public interface UserGoogleEmailMapper {
    Integer countList(UserGoogleEmailSearchEntity userGoogleEmailSearchEntity);

    List<UserGoogleEmailTable> pageList(UserGoogleEmailSearchEntity userGoogleEmailSearchEntity);
}
