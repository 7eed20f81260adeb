package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.activity.requite.ActivityRequiteRebateSearchEntity;
import com.crm.rely.backend.core.pojo.table.ActivityRequiteRebateTable;

import java.util.List;

/**
 * 市场活动奖励模板
 */
public interface ActivityRequiteRebateMapper {


    /**
     * 根据条件 查询列表总数
     */
    Integer countList(ActivityRequiteRebateSearchEntity entity);

    /**
     * 分页查询列表
     */
    List<ActivityRequiteRebateTable> pageList(ActivityRequiteRebateSearchEntity entity);

}
