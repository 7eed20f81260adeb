/*
 * Searches received-email records. selectCount and selectList take the same search entity, so the
 * total and the listed page come from one set of criteria.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.business.email.receive.BusinessEmailReceiveRecordSearchEntity;
import com.crm.rely.backend.core.pojo.table.BusinessEmailReceiveRecordTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Keep both queries' filters in step, or the count will disagree with the list.
 */
@Repository
public interface BusinessEmailReceiveRecordMapper {

    /**
     * 搜索收邮箱件记录数量
     * @param entity 实体
     * @return  数量
     */
    Integer selectCount(BusinessEmailReceiveRecordSearchEntity entity);

    /**
     * 搜索收邮箱件记录列表
     * @param entity 实体
     * @return 邮箱列表
     */
    List<BusinessEmailReceiveRecordTable> selectList(BusinessEmailReceiveRecordSearchEntity entity);
}
