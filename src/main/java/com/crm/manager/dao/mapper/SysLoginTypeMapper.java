package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.system.logintype.SysLoginTypeSearchEntity;
import com.crm.rely.backend.core.pojo.table.SysLoginTypeTable;

import java.util.List;

/**
 * 登录类型表数据库访问接口
 */
public interface SysLoginTypeMapper {
/**
 * 登录类型表参数总条数 countList
 */
    Integer countList(SysLoginTypeSearchEntity searchEntity);

    /**
     * 登录类型表参数查询 pageList
     */
    List<SysLoginTypeTable> pageList(SysLoginTypeSearchEntity searchEntity);

}
