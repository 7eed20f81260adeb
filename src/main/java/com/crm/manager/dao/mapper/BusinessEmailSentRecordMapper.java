/*
 * Searches sent-email records. selectCount and selectList take the same search entity, so the
 * count and the listed page share one set of criteria.
 */
package com.crm.manager.dao.mapper;

import com.crm.rely.backend.core.entity.business.email.sent.BusinessEmailSentRecordSearchEntity;
import com.crm.rely.backend.core.pojo.table.BusinessEmailSentRecordTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Keep the filters of both queries matched so the total fits the rows.
 */
@Repository
public interface BusinessEmailSentRecordMapper {
    /**
     * 搜索发送邮件记录数量
     * @param entity 实体
     * @return 数量
     */
    Integer selectCount(BusinessEmailSentRecordSearchEntity entity);

    /**
     * 搜索发送邮件记录列表
     * @param entity 实体
     * @return 发送邮件记录列表
     */
    List<BusinessEmailSentRecordTable> selectList(BusinessEmailSentRecordSearchEntity entity);
}
