package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.user.info.UserHireSearchEntity;
import com.crm.rely.backend.core.pojo.table.UserHireTable;

import java.util.List;

/**
 * 人员招聘表数据库访问接口
 */
public interface UserHireMapper {

    /**
     * 查询符合条件的招聘记录总条目数量
     */
    Integer countList(UserHireSearchEntity entity);

    /**
     * 搜索分页招聘记录(人员招聘)
     */
    List<UserHireTable> pageList(UserHireSearchEntity entity);

}
