package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.user.info.UserEntrySearchEntity;
import com.crm.rely.backend.core.pojo.table.UserEntryTable;

import java.util.List;

/**
 * 人员入职登记表
 */
public interface UserEntryMapper {

    /**
     * 搜索分页招聘记录数量(人员入职)
     */
    Integer countList(UserEntrySearchEntity entity);

    /**
     * 搜索招聘记录列表(人员入职)
     */
    List<UserEntryTable> pageList(UserEntrySearchEntity entity);

}
