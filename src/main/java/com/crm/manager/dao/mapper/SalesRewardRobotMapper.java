package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.sales.SalesRewardRobotSearchEntity;
import com.crm.rely.backend.core.pojo.table.SalesRewardRobotTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 班奖励机器人
 */
@Repository
public interface SalesRewardRobotMapper {

    /**
     * 根据条件 查询列表总数
     *
     * @param salesRewardRobotSearchEntity 实体
     */
    Integer countList(SalesRewardRobotSearchEntity salesRewardRobotSearchEntity);

    /**
     * 分页查询列表
     */
    List<SalesRewardRobotTable> pageList(SalesRewardRobotSearchEntity salesRewardRobotSearchEntity);
}
