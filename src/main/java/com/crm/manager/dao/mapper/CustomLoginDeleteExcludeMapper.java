package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeSearchEntity;
import com.crm.rely.backend.core.pojo.table.CustomLoginDeleteExcludeTable;

import java.util.List;

/**
 * Mapper-客户账号即将物理删除排除配置
 */
public interface CustomLoginDeleteExcludeMapper {

    /**
     * 根据条件 查询列表总数
     * @param entity 实体
     * @return {@link Integer}
     */
    Integer countList(CustomLoginDeleteExcludeSearchEntity entity);


    /**
     * 分页查询列表
     * @param entity 实体
     * @return {@link List }<{@link CustomLoginDeleteExcludeTable }>
     */
    List<CustomLoginDeleteExcludeTable> pageList(CustomLoginDeleteExcludeSearchEntity entity);
}
