/*
 * Declares add, delete, update, paged search and single lookup for sales reward robots, each
 * declaring ServiceException. Delete takes the plural SalesRewardRobotDeleteEntitys type, while
 * add and update each have their own entity. The paged search, through ResultWithPagerDto, and the
 * single lookup, which takes a SingleLongEntity, both return SalesRewardRobotListDto, so detail
 * and list share one DTO shape.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.sales.SalesRewardRobotListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotAddEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotDeleteEntitys;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotSearchEntity;
import com.crm.rely.backend.core.entity.sales.SalesRewardRobotUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

public interface SalesRewardRobotService {

    /**
     * 新增奖励机器人
     *
     * @param addEntity
     * @throws ServiceException
     */
    void add(SalesRewardRobotAddEntity addEntity) throws ServiceException;

    /**
     * 删除
     *
     * @param deleteEntitys
     * @throws ServiceException
     */
    void delete(SalesRewardRobotDeleteEntitys deleteEntitys) throws ServiceException;

    /**
     * 更新
     *
     * @param updateEntity
     * @throws ServiceException
     */
    void update(SalesRewardRobotUpdateEntity updateEntity) throws ServiceException;

    /**
     * 列表
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    ResultWithPagerDto<SalesRewardRobotListDto> searchPageList(SalesRewardRobotSearchEntity searchEntity) throws ServiceException;

    /**
     * 详情
     *
     * @param searchEntity
     * @return
     * @throws ServiceException
     */
    SalesRewardRobotListDto searchSingle(SingleLongEntity searchEntity) throws ServiceException;
}
